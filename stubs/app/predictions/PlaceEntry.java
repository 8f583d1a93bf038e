// Stand-in for the Google Places SDK: one entry of a place buffer.
package app.predictions;

/** Holds one place's details. */
public final class PlaceEntry {
    private final PlaceDetails details;

    public PlaceEntry(PlaceDetails details) {
        this.details = details;
    }

    public PlaceDetails details() {
        return details;
    }
}
