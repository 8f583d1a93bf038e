package screens;

/** The app configuration the menu reads: theme settings and contact channels. */
public final class AppConfig {
    public final ThemeSettings theme;
    public final ContactInfo contacts;

    public AppConfig(ThemeSettings theme, ContactInfo contacts) {
        this.theme = theme;
        this.contacts = contacts;
    }

    public ThemeSettings themeSettings() {
        return theme;
    }
}
