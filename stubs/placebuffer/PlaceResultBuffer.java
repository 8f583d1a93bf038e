// Stand-in for the Google Places SDK's result buffer (the SDK is not served).
package placebuffer;

import java.util.ArrayList;
import java.util.List;

/** The results of one place request; released when read. */
public final class PlaceResultBuffer {
    private final List<Object> results;

    public PlaceResultBuffer(List<Object> results) {
        this.results = new ArrayList<>(results);
    }

    public Object get(int index) {
        return results.get(index);
    }

    public void release() {
        results.clear();
    }
}
