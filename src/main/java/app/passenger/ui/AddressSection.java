package app.passenger.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.widget.ProgressViewBase;

/** Binds the trip screen's address section, found by id, and its origin line. */
public class AddressSection extends ProgressViewBase<View> {
    public final TextView origin;

    public AddressSection(Activity activity, int viewId, int originId) {
        super(activity, viewId);
        this.origin = activity.findViewById(originId);
    }
}
