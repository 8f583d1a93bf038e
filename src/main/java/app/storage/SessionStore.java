package app.storage;

/** Keeps the session token the server hands out on connect, so the next launch can send it again. */
public final class SessionStore {
    public static final String KEY = "sessionToken";

    public final PreferenceStore preferences;

    public SessionStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    public void save(String token) {
        preferences.putString(KEY, token);
    }

    /** The saved token, or null. */
    public String getToken() {
        return preferences.getString(KEY);
    }
}
