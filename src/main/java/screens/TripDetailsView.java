package screens;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.passenger.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import widget.SettingsState;

/** The view on the trip screen that shows the trip's details (route, car, driver). */
public final class TripDetailsView {
    public final View view;

    /** The trip's settings list (set when built from the activity), bound on first use. */
    public Lazy<SettingsState> settings;

    public TripDetailsView(View view) {
        this.view = view;
    }

    /** The details view of the activity's trip layout, with its settings list. */
    public TripDetailsView(Activity activity) {
        this(activity.findViewById(R.id.trip_details));
        this.settings = LazyKt.lazy(() -> new SettingsState(activity, R.id.trip_settings));
    }
}
