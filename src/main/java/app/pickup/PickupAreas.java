package app.pickup;

import app.model.GeoPoint;
import app.util.LocationUtils;

/** Whether a point lies in the area an offer picks up in. */
public final class PickupAreas {
    private PickupAreas() {
    }

    /** True when the offer picks up anywhere, or the point is within its area's radius. */
    public static boolean isReachable(GeoPoint point, Offer offer) {
        return offer.areaCenter == null || LocationUtils.distance(point, offer.areaCenter) <= offer.areaRadius;
    }
}
