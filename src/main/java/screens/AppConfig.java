package screens;

/** The app configuration the menu reads: theme settings and contact channels. */
public final class AppConfig {
    public final ThemeSettings theme;
    public final ContactInfo contacts;
    /** The app's order settings (switches of the order screens), or null while the server has sent none. */
    public app.messages.TransferRecord orderFeatures;
    /** The app's order limits (an app.messages.WaypointLimits), or null while the server has sent none. */
    public Object limits;
    /** The driver sign-up page the side menu's become-a-driver entry opens, or null while the server has sent none. */
    public String driverSignUpPage;

    /** The app's search settings. */
    public final SearchSettings settings = new SearchSettings();

    public AppConfig(ThemeSettings theme, ContactInfo contacts) {
        this.theme = theme;
        this.contacts = contacts;
    }

    public ThemeSettings themeSettings() {
        return theme;
    }

    /** Settings of the offer search. */
    public static final class SearchSettings {
        /** How long an offer search may take, in milliseconds (15 s unless the server sets it). */
        public final LongSetting searchTimeout = new LongSetting(15000L);
    }

    /** One number setting: its default until the server sends a value. */
    public static final class LongSetting {
        public volatile long current;

        public LongSetting(long defaultValue) {
            this.current = defaultValue;
        }

        public long value() {
            return current;
        }
    }
}
