package app.ride;

import app.messages.Candidate;
import app.model.GeoPoint;

/** The region state of an order: the region's info (its tariff catalog) and the point it was looked up for. */
public final class EmptyPayment {
    /** No region known yet. */
    public static final EmptyPayment EMPTY = new EmptyPayment(null, null);

    public final Candidate regionInfo;
    public final GeoPoint zone;
    /** Whether the route already holds as many points as the region allows; computed once, on first use. */
    public Boolean waypointsLimitReached;
    /** The route the state was read for (set as it is read), whose points count against the region's limit. */
    public app.route.RouteStream route;
    /** The ids of the services (stop points) the region offers for the order; none until the region names some. */
    public java.util.Set serviceIds = new java.util.HashSet();

    public EmptyPayment(Candidate regionInfo, GeoPoint zone) {
        this.regionInfo = regionInfo;
        this.zone = zone;
    }
}
