package screens;

/** Whether passengers may switch the app's appearance. */
public final class ThemeSwitcher {
    private final boolean enabled;

    public ThemeSwitcher(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
