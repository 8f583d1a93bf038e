package screens;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import tripcontrols.CallAction;

/**
 * The trip screen's title bar: the title, the title shown once a driver is assigned, an additional
 * action with its text, and the call-the-driver button (bound on first use).
 */
public final class TripTitleView {
    public final View view;
    public final TextView title;
    public final TextView titleDriverAssigned;
    public final TextView additionalActionText;
    public final View action;
    public final Lazy<CallAction> call;

    public TripTitleView(Activity activity) {
        this.view = activity.findViewById(R.id.trip_title);
        this.title = (TextView) this.view;
        this.titleDriverAssigned = activity.findViewById(R.id.trip_title_driver_assigned);
        this.additionalActionText = activity.findViewById(R.id.trip_title_additional_action);
        this.action = activity.findViewById(R.id.trip_title_action);
        this.call = LazyKt.lazy(() -> new CallAction(activity, R.id.trip_call));
    }

    /** Reacts to clicks on the title bar. */
    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
