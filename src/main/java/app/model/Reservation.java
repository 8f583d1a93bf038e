package app.model;

/** A reservation (booking) of an order: its number and when it was made (as the device writes the date and time); either null when unknown. */
public final class Reservation {
    public String number;
    public String date;
}
