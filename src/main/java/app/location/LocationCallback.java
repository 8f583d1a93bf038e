package app.location;

import app.signup.LocationPermissionChecker;

/**
 * What runs when the location permission info dialog closes; kind 0 asks the system for the
 * permission and notes that it was asked.
 */
public final class LocationCallback implements Runnable {
    public final LocationPermissionChecker checker;
    public final int kind;

    public LocationCallback(LocationPermissionChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            checker.permissionRequested = true;
            checker.config.activityRouter.requestLocationPermission();
        }
    }
}
