package tripcontrols;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds the trip screen's call-the-driver button, found by id. */
public class CallAction extends ProgressViewBase<View> {
    public CallAction(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
