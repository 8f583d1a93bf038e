package holder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A request in flight, found by key in active while it runs. */
public final class RequestEntry {
    public static final Map<Object, RequestEntry> active = new ConcurrentHashMap<>();

    public final Object key;

    public RequestEntry(Object key) {
        this.key = key;
    }
}
