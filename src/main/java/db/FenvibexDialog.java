package db;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds the Fenvibex payment panel of a screen, found by id. */
public class FenvibexDialog extends ProgressViewBase<View> {
    public FenvibexDialog(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
