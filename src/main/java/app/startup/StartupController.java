package app.startup;

/** Controls the startup sequence of its activity. */
public final class StartupController {
    public final StartupActivity activity;

    public StartupController(StartupActivity activity) {
        this.activity = activity;
    }
}
