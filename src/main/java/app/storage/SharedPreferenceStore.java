/*
 * Backs PreferenceStore with one SharedPreferences file named by the caller. Reads go straight to
 * the file. Each write, removal or clear builds and applies its own editor, so memory changes at
 * once and disk later.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's PreferenceStore, kept in one SharedPreferences file of the application. */
public final class SharedPreferenceStore implements PreferenceStore {
    public final SharedPreferences preferences;

    public SharedPreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        // Passing null as the default makes a missing key read as null.
        return preferences.getString(key, null);
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
