package passengerrouting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.router.ActivityRouter;

import transition.TransitionType;

/**
 * Opens the passenger app's screens from the current activity, for a result; the transition goes
 * along as the "transition" extra for the opened screen to animate with, the request code (the
 * shown screen's id) as the "screenId" extra.
 */
public class PassengerActivityRouter implements ActivityRouter {
    public static final String EXTRA_TRANSITION = "transition";
    /** The request code the location permission is asked with. */
    public static final int LOCATION_PERMISSION_REQUEST = 1001;
    public final Activity activity;
    /** The screen waiting to be opened once the connection is back; cleared when the connection resets. */
    public Object pending;
    /** The order the opened screen is about, sent as its "orderId" extra. */
    public String orderId;

    public PassengerActivityRouter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void open(Class<?> activityClass, int requestCode, TransitionType transition) {
        Intent intent = new Intent(activity, activityClass);
        if (transition != null) {
            intent.putExtra(EXTRA_TRANSITION, transition.name());
        }
        intent.putExtra("orderId", orderId);
        intent.putExtra("screenId", requestCode); // MP: the opened activity finds its screen by it (PassengerRideScreenBase.screenController)
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestLocationPermission() {
        activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, LOCATION_PERMISSION_REQUEST);
    }

    @Override
    public void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
