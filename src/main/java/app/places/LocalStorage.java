package app.places;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's private on-device storage, one preferences file per name. */
public final class LocalStorage {
    private final Context context;

    public LocalStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public SharedPreferences open(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
