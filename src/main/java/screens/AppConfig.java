package screens;

/** The app configuration the menu reads: theme settings and contact channels. */
public final class AppConfig {
    public final ThemeSettings theme;
    public final ContactInfo contacts;
    /** The app's order settings (switches of the order screens), or null while the server has sent none. */
    public app.messages.TransferRecord orderFeatures;

    public AppConfig(ThemeSettings theme, ContactInfo contacts) {
        this.theme = theme;
        this.contacts = contacts;
    }

    public ThemeSettings themeSettings() {
        return theme;
    }
}
