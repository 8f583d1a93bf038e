package app.startup;

/** Opens the screen that follows the startup screens. */
public interface StartupNavigator {
    void openNext();
}
