package app.model;

/** The service a place search runs on. */
public enum PlacesVendor {
    GOOGLE
}
