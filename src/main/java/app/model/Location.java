package app.model;

/** A place of an order as its screens show it: its address line, null when unknown. */
public final class Location {
    public String address;
}
