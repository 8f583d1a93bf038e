package app.startup;

import android.app.Application;

/**
 * The Application: the program's start in its host.
 */
public final class App extends Application {
    /** Set while a startup request is still to be made; InitializeAppStep clears it. */
    public static boolean pendingStartup = true;
    /** The application's root component, built by hand in onCreate; InitializeAppStep reads it. */
    public static app.core.ApplicationComponent instance;

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance != null) {
            instance.stop(); // a component built before (a test's restart) stops its parts
        }
        instance = app.core.ApplicationComponent.build(this);
        app.core.ApplicationComponent.buildSessionGraph(instance);
        instance.start();
    }
}
