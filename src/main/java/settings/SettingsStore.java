package settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.Settings;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import storage.ObservablePreferences;

/** The app's saved settings, read from its shared preferences. */
public class SettingsStore {
    private static final String PREFERENCES_NAME = "settings";

    public final Settings settings;
    /** The preferences the settings were read from, written through and watched; null when built from values only. */
    public final ObservablePreferences preferences;

    public SettingsStore(Settings settings) {
        this(settings, null);
    }

    public SettingsStore(Settings settings, ObservablePreferences preferences) {
        this.settings = settings;
        this.preferences = preferences;
    }

    /** Reads the saved settings; null when there is no context to read them from. */
    public static SettingsStore load(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return new SettingsStore(new Settings(preferences.getAll()), new ObservablePreferences(preferences));
    }

    /** The user's settings the server sent last, or null. */
    public volatile app.model.UserSettings userSettings;

    /** Keeps the user's settings the server sent. */
    public void save(app.model.UserSettings settings) {
        this.userSettings = settings;
    }

    /** The saved string under key, or defaultValue when there is none. */
    public String getString(String key, String defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.preferences.getString(key, defaultValue);
    }

    /** The saved number under key, also when it was saved as a string; defaultValue when there is none. */
    public int getInt(String key, int defaultValue) {
        Object value = preferences.preferences.getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            return Integer.parseInt((String) value);
        }
        return defaultValue;
    }

    /** Saves value under key and passes it on to whoever watches that key. */
    public void putString(String key, String value) {
        preferences.editor.putString(key, value).apply();
        Object subject = preferences.subjects.get(key);
        if (subject != null) {
            ((Subject) subject).onNext(Optional.ofNullable(value));
        }
    }
}
