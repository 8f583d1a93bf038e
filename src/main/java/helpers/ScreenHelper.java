package helpers;

import android.app.Activity;

/** Ties helper work (keyboard, window) to one screen. */
public final class ScreenHelper {
    public final Activity activity;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
    }
}
