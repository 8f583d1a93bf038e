package playservices;

/** Whether Google Play services can be used on this device. */
public enum PlayServicesStatus {
    AVAILABLE,
    /** Missing, outdated, disabled or invalid: the user can fix it (install, update, enable). */
    ERROR_USER_RESOLVABLE,
    ERROR
}
