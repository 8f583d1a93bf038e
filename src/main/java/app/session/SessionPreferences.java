package app.session;

import android.content.SharedPreferences;

/** The preferences file of the session (saved links such as "short_link_tag"). */
public final class SessionPreferences {
    public final SharedPreferences preferences;

    public SessionPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
