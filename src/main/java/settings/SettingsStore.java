package settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.Settings;

/** The app's saved settings, read from its shared preferences. */
public class SettingsStore {
    private static final String PREFERENCES_NAME = "settings";

    public final Settings settings;

    public SettingsStore(Settings settings) {
        this.settings = settings;
    }

    /** Reads the saved settings; null when there is no context to read them from. */
    public static SettingsStore load(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return new SettingsStore(new Settings(preferences.getAll()));
    }

    /** The user's settings the server sent last, or null. */
    public volatile app.model.UserSettings userSettings;

    /** Keeps the user's settings the server sent. */
    public void save(app.model.UserSettings settings) {
        this.userSettings = settings;
    }
}
