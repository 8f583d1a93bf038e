// Stand-in for CameraX's ListFuture (CameraX is not on the class path).
package futures;

import futureadapter.Completer;
import java.util.ArrayList;
import java.util.List;

/** Collects the results of several futures into one list, handed to its completer once all are in. */
public final class ListResultFuture {
    /** Set once by the resolver that backs this future. */
    public Completer completer;
    private final List<Object> results = new ArrayList<>();
    private final int expected;

    public ListResultFuture(int expected) {
        this.expected = expected;
    }

    /** Adds one result; the list is handed over when the last one arrives. */
    public synchronized void add(Object result) {
        results.add(result);
        if (results.size() == expected && completer != null) {
            completer.set(new ArrayList<>(results));
        }
    }
}
