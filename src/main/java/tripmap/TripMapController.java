package tripmap;

import android.os.Handler;

import app.model.GeoPoint;

import component.ViewListener;

import domain.GeoLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import mapitems.MapItem;

import markers.MapMarkerItem;
import markers.MarkerHandle;

import trips.Trip;

import visibility.ControlsVisibility;

/**
 * The trip screen's map: the driver's marker, the waypoint markers, the route line and the search
 * indicator, plus the state of the map controls. The presenter changes them and calls invalidate;
 * while a map view is attached (a MapCanvas), invalidate draws the markers on it.
 */
public final class TripMapController implements ViewListener {
    /** What the map view draws on. */
    public interface MapCanvas {
        MapItem draw(MapMarkerItem marker);

        void showRoute(List<GeoLocation> route);

        void showSearchIndicator(GeoLocation location, boolean visible);

        void fitBounds(List<GeoPoint> points);
    }

    /** The state of the map controls the view binds to. */
    public static final class ViewState {
        public final AtomicBoolean controlsEnabled = new AtomicBoolean(true);
        public final AtomicReference<ControlsVisibility> controlsVisibility =
                new AtomicReference<>(ControlsVisibility.VISIBLE);
    }

    /** The pulsing circle shown at the pickup point while a car is searched for. */
    public final class SearchIndicator {
        public GeoLocation location;
        public boolean visible;

        public void update() {
            if (canvas != null) {
                canvas.showSearchIndicator(location, visible);
            }
        }
    }

    public final Handler handler;
    public Trip trip;
    /** The map style the user chose (map settings). */
    public Object mapStyle;
    public GeoPoint driverLocation;
    public final MapMarkerItem driverMarker = new MapMarkerItem("DRIVER", null);
    public final ArrayList<MapMarkerItem> waypointMarkers = new ArrayList<>();
    /** The index of the selected waypoint marker, or -1. */
    public int selectedIndex = -1;
    public final ViewState state = new ViewState();
    public boolean controlsShown = true;
    /** How far the screen's bottom panel covers the map, in pixels. */
    public int bottomInset;
    /** The map view's height in pixels; 0 until the view is laid out. */
    public int mapHeight;
    public final SearchIndicator searchIndicator = new SearchIndicator();
    public List<GeoLocation> route;
    private final List<MapMarkerItem> markers = new ArrayList<>();
    private MapCanvas canvas;

    public TripMapController(Trip trip, Handler handler) {
        this.trip = trip;
        this.handler = handler;
        markers.add(driverMarker);
    }

    public void setRoute(List<GeoLocation> route) {
        this.route = route;
        if (canvas != null) {
            canvas.showRoute(route);
        }
    }

    public void addMarker(MapMarkerItem marker) {
        markers.add(marker);
        invalidate(false);
    }

    /** Whether the controls fit above the bottom panel: they are hidden once it covers half of the map. */
    public ControlsVisibility visibilityFor(int inset) {
        return mapHeight == 0 || inset < mapHeight / 2 ? ControlsVisibility.VISIBLE : ControlsVisibility.INVISIBLE;
    }

    /**
     * Draws the markers that are visible and not drawn yet, and moves drawn markers that hide; with
     * force, every visible marker is drawn again. Markers removed from the map are dropped.
     */
    public void invalidate(boolean force) {
        markers.removeIf(marker -> {
            boolean dropped = marker != driverMarker && !waypointMarkers.contains(marker);
            if (dropped && marker.handle != null) {
                marker.remove();
            }
            return dropped;
        });
        if (canvas == null) {
            return;
        }
        for (MapMarkerItem marker : markers) {
            if (marker.handle != null && (force || !marker.visible)) {
                marker.remove();
            }
            if (marker.visible && marker.handle == null && marker.position != null) {
                marker.handle = new MarkerHandle(canvas.draw(marker));
            }
        }
    }

    /** Zooms the map so that the driver and every waypoint are in view. */
    public void fitBounds() {
        if (canvas == null) {
            return;
        }
        List<GeoPoint> points = new ArrayList<>();
        for (MapMarkerItem marker : markers) {
            if (marker.visible && marker.position != null) {
                points.add(marker.position);
            }
        }
        if (!points.isEmpty()) {
            canvas.fitBounds(points);
        }
    }

    @Override
    public void onViewAttached(Object view) {
        if (view instanceof MapCanvas) {
            canvas = (MapCanvas) view;
            canvas.showRoute(route);
            searchIndicator.update();
            invalidate(true);
        }
    }

    @Override
    public void onViewDetached(Object view) {
        for (MapMarkerItem marker : markers) {
            marker.handle = null;
        }
        canvas = null;
    }

    /** Takes everything off the map; called when the screen ends. */
    public void destroy() {
        for (MapMarkerItem marker : markers) {
            marker.remove();
        }
        markers.clear();
        waypointMarkers.clear();
        canvas = null;
    }
}
