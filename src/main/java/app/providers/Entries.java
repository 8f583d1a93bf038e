package app.providers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Bindings by entry number, put in when the graph is built and read by IndexedProvider. */
public class Entries implements IndexedProvider.Source {
    private final Map<Integer, Object> entries = new ConcurrentHashMap<>();

    public void put(int index, Object value) {
        entries.put(index, value);
    }

    @Override
    public Object entry(int index) {
        Object value = entries.get(index);
        if (value == null) {
            throw new IllegalStateException("No binding for entry " + index);
        }
        return value;
    }
}
