package model;

/** Whether a stored entry can still be used. */
public final class Availability {
    public final boolean available;

    public Availability(boolean available) {
        this.available = available;
    }
}
