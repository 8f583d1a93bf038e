package app.cardscan;

import androidx.fragment.app.F_2;

import launcher.ActivityLauncher;

public final class ApiKeyHolder {
    public static final F_2 FACTORY = new F_2(9);
    public ActivityLauncher launcher;
    public final String key;

    /**
     * The key is fixed at construction and never changes. The launcher starts null.
     */
    public ApiKeyHolder() {
        key = "secret_key";
    }
}
