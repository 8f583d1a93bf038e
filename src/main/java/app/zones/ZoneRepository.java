package app.zones;

import app.logging.EventTracker;

/** Repository of service zones; for now only its logger is used. */
public final class ZoneRepository {
    public static final EventTracker LOG = EventTracker.forClass(ZoneRepository.class);

    private ZoneRepository() {
    }
}
