// Stand-in for the Facebook SDK's crash shield: remembers which SDK classes have crashed so they are not run again.
package app.shield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps SDK classes that threw out of use. */
public final class ErrorHandler {
    private static final Set<Class<?>> crashing = Collections.synchronizedSet(new HashSet<>());
    public static volatile boolean enabled;

    private ErrorHandler() {
    }

    public static boolean isObjectCrashing(Class<?> type) {
        return crashing.contains(type);
    }

    /** Marks type as crashing when the shield is on; otherwise the error is ignored. */
    public static void handleThrowable(Class<?> type, Throwable error) {
        if (enabled) {
            crashing.add(type);
        }
    }

    private static final Set<Object> crashingObjects = Collections.synchronizedSet(new HashSet<>());

    public static boolean isObjectCrashing(Object object) {
        return object instanceof Class ? crashing.contains(object) : crashingObjects.contains(object);
    }

    /** Marks the object (an SDK instance) as crashing when the shield is on. */
    public static void handleThrowable(Object object, Throwable error) {
        if (object instanceof Class) {
            handleThrowable((Class<?>) object, error);
        } else if (enabled) {
            crashingObjects.add(object);
        }
    }

    /** Whether the class has crashed and is shut off (the name some callers use). */
    public static boolean isDisabled(Class<?> type) {
        return isObjectCrashing(type);
    }

    /** Records a crash of the class (the name some callers use). */
    public static void handle(Class<?> type, Throwable error) {
        handleThrowable(type, error);
    }
}
