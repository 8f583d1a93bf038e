package app.registry;

/** The server's status of a saved payment card. */
public enum CardStatus {
    ACCEPTED,
    ACCEPTED_PENDING,
    DECLINED,
    EXPIRED
}
