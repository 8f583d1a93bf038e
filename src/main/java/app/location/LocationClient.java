package app.location;

import app.logging.EventTracker;

/** The device location client (FusedLocationProviderClient); its failures are logged. */
public final class LocationClient {
    public final EventTracker logger = EventTracker.forClass(LocationClient.class);
}
