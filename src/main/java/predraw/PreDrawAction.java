package predraw;

import android.view.View;

import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

/** Run before the pin's progress bar is first drawn: asks for the map, and hides the bar once it is ready. */
public final class PreDrawAction implements Runnable {
    public final View anchor;
    public final PassengerSelectOnMapActivity activity;
    public final View progressBar;

    public PreDrawAction(View anchor, PassengerSelectOnMapActivity activity, View progressBar) {
        this.anchor = anchor;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        if (activity.getMapReady()) {
            return;
        }
        activity.requestMap(map -> {
            activity.setMapReady(true);
            progressBar.setVisibility(View.GONE);
        });
    }
}
