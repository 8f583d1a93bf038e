package app.pickup;

/** A way an offer's option is handed over. */
public enum DeliveryType {
    /** The passenger collects it. */
    PICKUP,
}
