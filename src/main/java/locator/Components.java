package locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's components by type; each is registered once at start. */
public final class Components {
    public static final Components INSTANCE = new Components();

    private final Map<Class<?>, Object> items = new ConcurrentHashMap<>();

    private Components() {
    }

    public <T> void register(Class<T> type, T item) {
        items.put(type, item);
    }

    /** The component of the type; one not registered throws IllegalStateException. */
    public <T> T get(Class<T> type) {
        Object item = items.get(type);
        if (item == null) {
            throw new IllegalStateException("No component registered for " + type.getName());
        }
        return type.cast(item);
    }
}
