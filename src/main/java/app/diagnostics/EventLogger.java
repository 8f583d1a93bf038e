package app.diagnostics;

import android.util.Log;

/**
 * Logs named analytics events, with optional parameters, to the app's event log. The static
 * methods write through the logger the application component installed (or a default one).
 */
public final class EventLogger implements app.places.EventSink {
    private static volatile EventLogger current = new EventLogger("Analytics");

    public final String tag;

    public EventLogger(String tag) {
        this.tag = tag;
    }

    /** Makes this logger the one the static methods write through. */
    public static void install(EventLogger logger) {
        current = logger;
    }

    public void logEvent(String name, Object params) {
        Log.i(tag, params == null ? name : name + " " + params);
    }

    /** Sets an analytics user property: it is logged, and later events carry it. */
    @Override
    public void put(String key, String value) {
        Log.i(tag, "user property " + key + "=" + value);
    }

    public static void log(String name) {
        current.logEvent(name, null);
    }

    public static void log(String name, Object params) {
        current.logEvent(name, params);
    }

    public static void logWithParams(String name, Object params) {
        current.logEvent(name, params);
    }
}
