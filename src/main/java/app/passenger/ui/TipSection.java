package app.passenger.ui;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds the trip screen's tip section, found by id. */
public class TipSection extends ProgressViewBase<View> {
    public TipSection(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
