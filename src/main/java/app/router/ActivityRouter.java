package app.router;

import app.scheduling.Scheduler2;

import transition.TransitionType;

/**
 * Opens a screen's activity for a result, with the transition it comes in with. It is also the
 * Scheduler2 a screen launcher runs its work by.
 */
public interface ActivityRouter extends Scheduler2 {
    void open(Class<?> activityClass, int requestCode, TransitionType transition);

    /** Asks the system for the location permission. */
    void requestLocationPermission();

    /** Opens the system settings page of the app, where a declined permission can be granted. */
    void openAppSettings();
}
