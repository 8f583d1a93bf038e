// Stand-in for the Google Places SDK: the buffer of places an autocomplete answer returns.
package app.placebuffer;

import app.predictions.PlaceEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The places of one answer, in the order they came. */
public final class PlaceBuffer implements Iterable<PlaceEntry> {
    private final List<PlaceEntry> entries;

    public PlaceBuffer(List<PlaceEntry> entries) {
        this.entries = new ArrayList<>(entries);
    }

    @Override
    public Iterator<PlaceEntry> iterator() {
        return entries.iterator();
    }
}
