package viewutils;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs the action once the view is laid out: at once if it already is, else after its next layout. */
    public static void attachRunnable(View view, Runnable action) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }

    /** The root view of the activity's window, or null without an activity or window. */
    public static View getRootView(android.app.Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
