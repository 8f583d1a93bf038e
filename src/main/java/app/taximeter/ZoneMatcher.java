package app.taximeter;

import app.model.GeoPoint;
import app.places.GeoBounds;

import java.util.function.Predicate;

/** A predicate on areas chosen by kind; kind 0 matches areas holding the point. */
public final class ZoneMatcher implements Predicate<Object> {
    public final GeoPoint point;
    public final int kind;

    public ZoneMatcher(GeoPoint point, int kind) {
        this.point = point;
        this.kind = kind;
    }

    @Override
    public boolean test(Object area) {
        if (kind == 0) {
            return point != null && ((GeoBounds) area).contains(point);
        }
        throw new IllegalStateException("ZoneMatcher kind " + kind);
    }
}
