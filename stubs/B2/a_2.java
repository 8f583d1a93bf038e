// Stand-in for the Facebook SDK (the SDK is not available here): its crash shield (the same as app.shield.ErrorHandler).
package B2;

import app.shield.ErrorHandler;

/** Switches off SDK classes that crashed. */
public final class a_2 {
    private a_2() {
    }

    public static boolean b(Class<?> type) {
        return ErrorHandler.isDisabled(type);
    }

    public static boolean b(Object object) {
        return ErrorHandler.isObjectCrashing(object);
    }

    public static void a(Object object, Throwable error) {
        ErrorHandler.handleThrowable(object, error);
    }

    public static void a(Class<?> type, Throwable error) {
        ErrorHandler.handle(type, error);
    }
}
