package app.catalog;

import app.logging.EventTracker;
import app.messages.Candidate;
import app.messages.OfferFlag;
import app.model.GeoPoint;
import app.tariff.TariffGroup;
import app.taximeter.ZoneMatcher;
import app.util.CollectionUtils;

import java.util.ArrayList;

/** Looks up the tariffs a region's catalog offers at a point. */
public final class TariffCatalogUtils {
    public static final EventTracker logger = EventTracker.forClass(TariffCatalogUtils.class);

    private TariffCatalogUtils() {
    }

    /** The tariffs of every group with an area holding the point, in group order; null when there are none. */
    public static ArrayList<OfferFlag> tariffsForZone(Candidate catalog, GeoPoint point) {
        if (catalog == null || point == null || catalog.groups == null) {
            return null;
        }
        ArrayList<OfferFlag> result = new ArrayList<>();
        for (TariffGroup group : catalog.groups) {
            if (CollectionUtils.anyMatch(group.areas, new ZoneMatcher(point, 0)) && group.tariffs != null) {
                result.addAll(group.tariffs);
            }
        }
        return result.isEmpty() ? null : result;
    }
}
