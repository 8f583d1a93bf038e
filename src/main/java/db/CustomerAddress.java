package db;

import android.app.Activity;
import android.widget.TextView;

import app.widget.ProgressViewBase;

/** Binds the address line of a screen (where the trip starts), found by id. */
public class CustomerAddress extends ProgressViewBase<TextView> {
    public CustomerAddress(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
