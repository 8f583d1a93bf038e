// Stand-in for the analytics SDK's component registry (the SDK is not served).
package registry;

import java.util.concurrent.ConcurrentHashMap;

/** Components of the SDK by their class. */
public final class Registry {
    public static final Registry instance = new Registry();

    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public void register(Class<?> type, Object component) {
        components.put(type, component);
    }

    /** The component of that class, or null when none is registered. */
    public Object lookup(Class<?> type) {
        return components.get(type);
    }
}
