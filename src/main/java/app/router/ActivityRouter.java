package app.router;

import transition.TransitionType;

/** Opens a screen's activity for a result, with the transition it comes in with. */
public interface ActivityRouter {
    void open(Class<?> activityClass, int requestCode, TransitionType transition);

    /** Asks the system for the location permission. */
    void requestLocationPermission();
}
