package app.zones;

import app.messages.OfferFlag;
import app.model.GeoPoint;
import app.places.GeoBounds;

import java.util.List;

/** Where a tariff may be ordered. */
public final class ZoneRules {
    private ZoneRules() {
    }

    /** True when there is a point and a tariff, and the areas are unrestricted (null or empty) or one holds the point. */
    public static boolean isAvailable(GeoPoint point, List<GeoBounds> areas, OfferFlag tariff) {
        if (point == null || tariff == null) {
            return false;
        }
        if (areas == null || areas.isEmpty()) {
            return true;
        }
        for (GeoBounds area : areas) {
            if (area.contains(point)) {
                return true;
            }
        }
        return false;
    }
}
