package db;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds the trip screen's cancel-trip button, found by id. */
public class TripCancelButton extends ProgressViewBase<View> {
    public TripCancelButton(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
