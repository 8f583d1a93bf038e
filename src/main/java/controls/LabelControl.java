package controls;

import android.app.Activity;
import android.widget.TextView;

import app.widget.ProgressViewBase;

/** Binds a label of a screen, found by id. */
public class LabelControl extends ProgressViewBase<TextView> {
    public LabelControl(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
