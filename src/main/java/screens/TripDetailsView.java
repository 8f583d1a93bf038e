package screens;

import android.view.View;

/** The view on the trip screen that shows the trip's details (route, car, driver). */
public final class TripDetailsView {
    public final View view;

    public TripDetailsView(View view) {
        this.view = view;
    }
}
