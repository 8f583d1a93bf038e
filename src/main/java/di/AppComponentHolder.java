package di;

import javax.inject.Provider;

/** Holds the application's dependency graph once the app has built it. */
public final class AppComponentHolder {
    /** The graph; set at application start. */
    public static Component component;

    private AppComponentHolder() {
    }

    /** The bindings read through this holder. */
    public interface Component {
        /** The analytics events logger (an app.diagnostics.TrackerProvider). */
        Provider<?> getAnalyticsEventsLogger();
    }
}
