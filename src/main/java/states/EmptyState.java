package states;

import android.app.Activity;
import android.view.View;


import app.widget.ProgressViewBase;

/** Binds the view a screen shows when it has nothing to list, found by id. */
public class EmptyState extends ProgressViewBase<View> {
    public EmptyState(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
