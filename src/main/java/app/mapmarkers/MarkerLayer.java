package app.mapmarkers;

import app.model.GeoPoint;
import java.util.LinkedHashSet;
import java.util.Set;

/** The points shown as markers on the map. */
public final class MarkerLayer {
    public final Set<GeoPoint> points = new LinkedHashSet<>();
}
