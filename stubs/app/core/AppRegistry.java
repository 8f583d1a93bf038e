package app.core;

import java.util.HashMap;

/**
 * Stand-in for FirebaseApp: one default app whose components are made on first request (by
 * their no-argument constructor) and kept; data collection is off by default.
 */
public final class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();

    private final HashMap<Class<?>, Object> components = new HashMap<>();
    private boolean dataCollectionEnabled;

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public synchronized boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }
}
