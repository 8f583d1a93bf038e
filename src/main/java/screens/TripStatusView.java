package screens;

import android.view.View;

/** The view on the trip screen that shows the trip's status line. */
public final class TripStatusView {
    public final View view;

    public TripStatusView(View view) {
        this.view = view;
    }
}
