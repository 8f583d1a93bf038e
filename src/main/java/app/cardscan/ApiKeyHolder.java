/*
 * Holds a fixed string key, a shared static factory and a result launcher that is assigned after
 * construction.
 */
package app.cardscan;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.F_2;

public final class ApiKeyHolder {
    public static final F_2 FACTORY = new F_2(9);
    public ActivityResultLauncher launcher;
    public final String key;

    public ApiKeyHolder() {
        key = "secret_key";
    }
}
