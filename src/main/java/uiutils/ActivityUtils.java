package uiutils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;

/** Layout and window helpers for the app's screens. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Sets the screen's layout. */
    public static void setLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /** Sets the screen's layout drawn edge to edge, under the system bars (the layout pads itself). */
    public static void setLayoutFull(Activity activity, int layoutId) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.setContentView(layoutId);
    }

    /** Makes the layout's toolbar show the screen's title, with its navigation going back. */
    public static void setToolbar(Activity activity, int toolbarId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        toolbar.setTitle(activity.getTitle());
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
    }

    /** Drops the screen's input state: clears the focused field and hides the keyboard. */
    public static void resetState(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            return;
        }
        focused.clearFocus();
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
