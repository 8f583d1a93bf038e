package location;

/** The answer to a request to turn on location services, handed back to the screen that asked. */
public final class LocationServicesResult {
}
