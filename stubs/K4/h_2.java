// Stand-in for Firebase's FirebaseApp (Firebase is not on the class path): the default app and its components.
package K4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The default Firebase app; b() gives one shared instance of a component class. */
public final class h_2 {
    private static final h_2 DEFAULT = new h_2();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private h_2() {
    }

    /** The default app. */
    public static h_2 c() {
        return DEFAULT;
    }

    /** The component of that class, made by its no-argument constructor on first use. */
    public <T> T b(Class<T> type) {
        return type.cast(components.computeIfAbsent(type, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + key.getName(), e);
            }
        }));
    }
}
