package models;

/** The status of a payable item; DECLINED shows its reason, EXPIRED has its own text. */
public enum Status {
    PENDING, DECLINED, PAID, REFUNDED, CANCELLED, EXPIRED
}
