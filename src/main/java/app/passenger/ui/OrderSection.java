package app.passenger.ui;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds the trip screen's order section, found by id. */
public class OrderSection extends ProgressViewBase<View> {
    public OrderSection(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
