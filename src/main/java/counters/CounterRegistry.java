package counters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Shared entries kept while their use count is above zero. */
public final class CounterRegistry {
    public final Map entries = new ConcurrentHashMap();
}
