package app.ride;

import app.messages.Candidate;
import app.model.GeoPoint;

/** The region state of an order: the region's info (its tariff catalog) and the point it was looked up for. */
public final class EmptyPayment {
    /** No region known yet. */
    public static final EmptyPayment EMPTY = new EmptyPayment(null, null);

    public final Candidate regionInfo;
    public final GeoPoint zone;
    /** Whether the region allows no more waypoints; computed once, on first use. */
    public Boolean waypointsLimitReached;
    /** The ids of the services (stop points) the region offers for the order; none until the region names some. */
    public java.util.Set serviceIds = new java.util.HashSet();

    public EmptyPayment(Candidate regionInfo, GeoPoint zone) {
        this.regionInfo = regionInfo;
        this.zone = zone;
    }
}
