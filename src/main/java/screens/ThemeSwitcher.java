package screens;

/** Whether passengers may switch the app's appearance. */
public final class ThemeSwitcher {
    private volatile boolean enabled;

    public ThemeSwitcher(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The server's settings turn the switcher on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
