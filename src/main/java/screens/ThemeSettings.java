package screens;

/** Theme settings: the light/dark switcher. */
public final class ThemeSettings {
    public final ThemeSwitcher switcher;

    public ThemeSettings(ThemeSwitcher switcher) {
        this.switcher = switcher;
    }
}
