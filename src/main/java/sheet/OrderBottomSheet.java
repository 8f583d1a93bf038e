package sheet;

import app.model.CancelDetails;
import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import route.Waypoints;
import rows.OptionsRow;
import rows.PickupRow;

/** The order summary's bottom sheet: a row per route point and the additional services row. */
public final class OrderBottomSheet {
    public final Waypoints waypoints;
    public final Observable pickupLocation;
    public final ArrayList pickupRows = new ArrayList();
    public final OptionsRow optionsRow = new OptionsRow();
    /** Emits when the sheet should be drawn again. */
    public final PublishSubject changes = PublishSubject.create();
    /** Where the map marker stands, and how the map is moved to it. */
    public GeoPoint marker;
    public boolean animate;
    public boolean zoom;
    public boolean showRoute;

    public OrderBottomSheet(Waypoints waypoints, Observable pickupLocation) {
        this.waypoints = waypoints;
        this.pickupLocation = pickupLocation;
    }

    /** Builds one row per route point. */
    public void start() {
        pickupRows.clear();
        for (int i = 0; i < waypoints.points.size(); i++) {
            pickupRows.add(new PickupRow());
        }
    }

    /** The pickup's location; null while unknown or with no points. */
    public CancelDetails currentPoint() {
        return waypoints.points.isEmpty() ? null : waypoints.get(0).location();
    }

    public void render(GeoPoint marker, boolean animate, boolean zoom, boolean showRoute) {
        this.marker = marker;
        this.animate = animate;
        this.zoom = zoom;
        this.showRoute = showRoute;
    }

    public void refresh() {
        changes.onNext(this);
    }
}
