package app.startup;

import android.app.Application;

/**
 * The Application: the program's start in its host.
 */
public final class App extends Application {
    /** Set while a startup request is still to be made; InitializeAppStep clears it. */
    public static boolean pendingStartup = true;
    /** The running application, set in onCreate; AppRoot builds the root component from it. */
    public static App current;

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }
}
