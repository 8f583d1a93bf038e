package geocoding;

import app.logging.EventTracker;

/** Looks up the address of a location; failures of the lookup are logged. */
public class GeocodeHandler {
    public final EventTracker logger = EventTracker.forClass(GeocodeHandler.class);
}
