package locationupdates;

import logging.Logger;

/** Receives location updates from the fused location provider and logs what it hears. */
public final class LocationUpdates {
    public final Logger logger;

    public LocationUpdates(Logger logger) {
        this.logger = logger;
    }
}
