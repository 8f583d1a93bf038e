package app.widget;

import android.app.Activity;
import android.view.View;

/** Binds a progress-showing view found by id in an activity's layout. */
public abstract class ProgressViewBase<V extends View> {
    public final V view;

    protected ProgressViewBase(Activity activity, int viewId) {
        this.view = activity.findViewById(viewId);
    }

    /** Binds a view already at hand (a list row's). */
    protected ProgressViewBase(V view) {
        this.view = view;
    }
}
