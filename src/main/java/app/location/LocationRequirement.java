package app.location;

/** What the app still needs before it can locate the passenger. */
public enum LocationRequirement {
    /** The location permission is not granted. */
    LOCATION_PERMISSION,
    /** Location is switched off on the device. */
    LOCATION_SERVICE,
    /** The device has GPS but it is switched off. */
    LOCATION_BY_GPS
}
