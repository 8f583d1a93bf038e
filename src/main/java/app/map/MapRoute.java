package app.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.GeoPoint;

/** A named line through points, to be drawn on the map until it is removed. */
public final class MapRoute {
    public final String name;
    private final List<GeoPoint> points = new ArrayList<>();
    private boolean removed;

    public MapRoute(String name) {
        this.name = name;
    }

    /** Replaces the route's points. */
    public void setPoints(List<GeoPoint> newPoints) {
        points.clear();
        points.addAll(newPoints);
    }

    public List<GeoPoint> getPoints() {
        return Collections.unmodifiableList(points);
    }

    /** Takes the route off the map; its points are dropped. */
    public void remove() {
        removed = true;
        points.clear();
    }

    public boolean isRemoved() {
        return removed;
    }
}
