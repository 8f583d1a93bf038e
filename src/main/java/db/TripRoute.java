package db;

import android.app.Activity;
import android.widget.TextView;

import app.widget.ProgressViewBase;

/** Binds a route line of the trip screen (to the destination, or a further stop), found by id. */
public class TripRoute extends ProgressViewBase<TextView> {
    public TripRoute(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
