package app.startup;

/** A startup screen and its view. */
public final class StartupScreen {
    public final StartupView view;

    public StartupScreen(StartupView view) {
        this.view = view;
    }
}
