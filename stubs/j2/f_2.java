// Stand-in for the Facebook SDK (the SDK is not available here): the collection of app events waiting to be sent.
package j2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Waiting events by their key. */
public final class f_2 {
    private final Map<b_2, List<Object>> events = new HashMap<>();

    public f_2(int unused) {
    }

    /** The keys with waiting events. */
    public synchronized Set<b_2> e() {
        return events.keySet();
    }
}
