package analytics;

import android.util.Log;

import java.util.function.Consumer;
import java.util.function.Supplier;

import tracking.PurchaseTracker;

/** The app's analytics events, by name; they are written to the Android log under "Analytics". */
public final class Analytics {
    /** Gives the tracker that purchase events go to; null while none is set up, and then no purchase event is sent. */
    public static volatile Supplier<? extends PurchaseTracker> trackerSupplier;
    /** The attempt number of the server request now running, and of the one before it. */
    public static volatile int requestAttempt;
    public static volatile int lastRequestAttempt;

    private Analytics() {
    }

    public static void logEvent(String name) {
        Log.i("Analytics", name);
    }

    /** Logs an event whose parameters params writes into it. */
    public static void logEvent(String name, Consumer<? super AnalyticsEvent> params) {
        AnalyticsEvent event = new AnalyticsEvent(name);
        if (params != null) {
            params.accept(event);
        }
        Log.i("Analytics", event.toString());
    }

    /** Logs a user action by name; the same as logEvent. */
    public static void logAction(String name) {
        logEvent(name);
    }

    /** Logs a developer diagnostics event (names start with "DEV_"); these go to the same log. */
    public static void logDevEvent(String name, Consumer<? super AnalyticsEvent> params) {
        logEvent(name, params);
    }

    /** Tracks an event by name; the same as logEvent. */
    public static void track(String name) {
        logEvent(name);
    }

    /** Tracks an event whose parameters params writes; the same as logEvent. */
    public static void track(String name, Consumer<? super AnalyticsEvent> params) {
        logEvent(name, params);
    }

    /** Tracks an event whose parameters params writes; the same as logEvent. */
    public static void trackWithParams(String name, Consumer<? super AnalyticsEvent> params) {
        logEvent(name, params);
    }
}
