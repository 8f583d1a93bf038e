// Stand-in for Firebase In-App Messaging's SharedPreferencesUtils (Firebase In-App Messaging is not on the class path).
package B5;

import android.content.SharedPreferences;

/** The in-app messaging flags kept in preferences. */
public final class Y_2 {
    public final SharedPreferences preferences;

    public Y_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Saves a boolean flag. */
    public void a(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
