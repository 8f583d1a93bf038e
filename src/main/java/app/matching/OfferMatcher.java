package app.matching;

import app.logging.EventTracker;
import app.messages.Candidate;
import app.model.GeoPoint;
import app.places.GeoBounds;
import app.tariff.TariffGroup;

/** Matches points against the areas where a region's tariffs are offered. */
public final class OfferMatcher {
    public static final EventTracker tracker = EventTracker.forClass(OfferMatcher.class);

    private OfferMatcher() {
    }

    /**
     * The fares (Fare) of the offer served at the point: all of them when the offer names no areas
     * or one of its areas holds the point, none otherwise (or when the point is not known).
     */
    public static java.util.List<app.messages.Fare> match(app.messages.Offer offer, GeoPoint point) {
        app.messages.OfferDetails details = offer.details;
        if (details == null || details.fares == null) {
            return java.util.Collections.emptyList();
        }
        if (details.areas == null || details.areas.isEmpty()) {
            return details.fares;
        }
        if (point != null) {
            for (GeoBounds area : details.areas) {
                if (area.contains(point)) {
                    return details.fares;
                }
            }
        }
        return java.util.Collections.emptyList();
    }

    /**
     * Whether some tariff group of the candidate is offered at the point. A point that is not
     * known (no fix) counts as served only while the app has no location permission, since then
     * the user's position cannot be held against the service. A candidate without tariff groups (the
     * server's region info, GetTariffsResponse) is served where its fares are (match).
     */
    public static boolean isAvailable(GeoPoint point, Candidate candidate, boolean hasPermission) {
        if (point == null) {
            return !hasPermission;
        }
        if (candidate == null || candidate.groups == null) {
            return candidate != null && !match(candidate, point).isEmpty();
        }
        for (TariffGroup group : candidate.groups) {
            for (GeoBounds area : group.areas) {
                if (area.contains(point)) {
                    return true;
                }
            }
        }
        return false;
    }
}
