package app.startup;

import app.core.ApplicationComponent;

/**
 * Holds the application's root component, built by hand from the running App on first use
 * (ApplicationComponent.build) and kept for the life of the process.
 */
public final class AppRoot {
    private static ApplicationComponent instance;

    private AppRoot() {
    }

    /** The root component, built from App.current the first time it is asked for. */
    public static synchronized ApplicationComponent instance() {
        if (instance == null) {
            instance = ApplicationComponent.build(App.current);
        }
        return instance;
    }
}
