package app.location.events;

/** Asks the view to have the passenger turn on the device's location services. */
public final class LocationServicesRequest {
}
