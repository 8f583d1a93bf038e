package screens;

import android.view.View;

/** The view on the trip screen that shows the trip's fare. */
public final class TripFareView {
    public final View view;

    public TripFareView(View view) {
        this.view = view;
    }
}
