package app.map;

import app.model.AddressBuilder;
import app.model.CancelDetails;
import app.model.GeoPoint;
import app.util.LocationUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Consumer;

/**
 * The map a waypoint is picked on. The map view reports its centre (onCenterChanged) and when it
 * is ready (onMapReady); the selection is the point at the centre. The camera starts on the
 * waypoint, or else on the device's location, which is asked for through locationRequest when
 * unknown (it takes the action to run once location services answer).
 */
public final class WaypointSelector {
    public final Consumer<Object> locationRequest;
    public final MapController mapController = new MapController();
    /** The map's centre as the user moves it. */
    public final BehaviorSubject<GeoPoint> centerSubject = BehaviorSubject.create();
    /** The selected points: the centre after each move. */
    public final Observable<GeoPoint> selected = centerSubject;
    /** Whether the map is ready to pick on. */
    public final BehaviorSubject<Boolean> readyState = BehaviorSubject.createDefault(Boolean.FALSE);
    /** Whether the address of the selected point is being looked up. */
    public final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /** The device's last location; null when unknown. */
    public CancelDetails lastLocation;
    /** The waypoint the screen opened with, or the one last selected; null for none. */
    public AddressBuilder waypoint;

    public WaypointSelector(Consumer locationRequest) {
        this.locationRequest = locationRequest;
    }

    /** The waypoint the screen opens with: the camera starts on it, or on the device's location when it has none. */
    public void setWaypoint(AddressBuilder waypoint) {
        this.waypoint = waypoint;
        refresh(true);
    }

    /** Selects the waypoint and moves the camera to it; a waypoint without a location only is kept. */
    public void select(AddressBuilder waypoint) {
        this.waypoint = waypoint;
        if (waypoint != null && waypoint.location != null) {
            mapController.moveTo(LocationUtils.toGeoPoint(waypoint));
        }
    }

    /** Shows the state again: the camera goes back to the waypoint, or to the device's location when there is none. */
    public void refresh(boolean toLocation) {
        if (waypoint != null && waypoint.location != null) {
            mapController.moveTo(LocationUtils.toGeoPoint(waypoint));
        } else if (toLocation) {
            moveToLocation();
        }
    }

    /** Moves the camera to the device's location; while it is unknown, asks for it and moves once it comes. */
    public void moveToLocation() {
        if (lastLocation != null) {
            mapController.moveTo(LocationUtils.toGeoPoint(lastLocation));
        } else {
            // Asked once: a location services answer without a fix moves nothing (a fix that comes later moves the camera).
            locationRequest.accept((Runnable) () -> {
                if (lastLocation != null) {
                    mapController.moveTo(LocationUtils.toGeoPoint(lastLocation));
                }
            });
        }
    }

    /** Called by the map view when the user has moved it. */
    public void onCenterChanged(GeoPoint center) {
        centerSubject.onNext(center);
    }

    /** Called by the map view once it can be picked on. */
    public void onMapReady() {
        readyState.onNext(Boolean.TRUE);
    }

    /** The same as dispose. */
    public void release() {
        dispose();
    }

    /** Lets go of the map view: the selection is no longer ready. */
    public void dispose() {
        mapController.binding = null;
        readyState.onNext(Boolean.FALSE);
    }
}
