package resolver;

import app.logging.EventTracker;

/** Resolves a picked search result to a full address: through the local lookup first, else the location API. */
public final class Resolver {
    public EventTracker tracker;
    /** The local lookup (a Q1_2 holding the trip repository). */
    public Object lookup;
    /** The location API (location.LocationApi). */
    public Object locationApi;
}
