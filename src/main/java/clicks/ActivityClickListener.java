/*
 * Click listener that opens the trip details screen for the order the current screen was started
 * with, passing that orderId on.
 */
package clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;

/** Clicks on a screen's views; kind 1: the trip title opens the trip's details. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) {
            throw new IllegalArgumentException("ActivityClickListener: unknown kind " + kind);
        }
        // The orderId is copied from the activity's own intent; if the intent has none, the extra
        // is put as null.
        activity.startActivity(new Intent(activity, PassengerTripInfoActivity.class).putExtra("orderId", activity.getIntent().getStringExtra("orderId")));
    }
}
