package api;

/** A trip item as the server lists it: its attributes (may be null) and its label (may be null). */
public final class TripItem {
    public final ItemAttributes attributes;
    public final String label;

    public TripItem(ItemAttributes attributes, String label) {
        this.attributes = attributes;
        this.label = label;
    }
}
