package controls;

import android.app.Activity;
import android.view.View;


import app.widget.ProgressViewBase;

/** Binds an input control of a screen (a field the passenger types or picks in), found by id. */
public class InputControl extends ProgressViewBase<View> {
    public InputControl(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
