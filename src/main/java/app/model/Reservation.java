package app.model;

/** A reservation (booking) of an order: its number and when it was made (ms); either null when unknown. */
public final class Reservation {
    public String number;
    public Long date;
}
