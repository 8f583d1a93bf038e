package app.map;

import app.model.CancelDetails;
import app.model.GeoPoint;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * What a waypoint map shows: the device's location (and whether its layer is on) and where its
 * camera goes. The bound map view, if any, is binding; it follows cameraMoves.
 */
public final class MapController {
    /** The device's last location; null when unknown. */
    public CancelDetails location;
    public boolean locationEnabled;
    /** The map view bound now; null while the screen has none. */
    public MapBinding binding;
    /** The points the camera is sent to, for the bound map view. */
    public final PublishSubject<GeoPoint> cameraMoves = PublishSubject.create();

    public void setLocation(CancelDetails location) {
        this.location = location;
    }

    public void moveTo(GeoPoint point) {
        cameraMoves.onNext(point);
    }
}
