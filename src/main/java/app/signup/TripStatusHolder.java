package app.signup;

import app.logging.EventTracker;
import app.messages.CancellationReason;
import app.messages.OrderStatus;

import component.ViewListener;

/**
 * Holds a controller's current view and tells the listener when it changes. While not active it
 * refuses new views.
 */
public final class TripStatusHolder {
    public Object view;
    public EventTracker logger = EventTracker.forClass(TripStatusHolder.class);
    public ViewListener listener;
    public boolean active = true;

    public TripStatusHolder(ViewListener listener) {
        this.listener = listener;
    }

    /** Set by the status form below: a trip's order status and why it was cancelled (null when not known). */
    public OrderStatus status;
    public CancellationReason reason;

    public TripStatusHolder(OrderStatus status, CancellationReason reason) {
        this.status = status;
        this.reason = reason;
    }

    /** Set by the tag form below: a name for log lines, e.g. a class's simple name. */
    public String tag;

    public TripStatusHolder(String tag) {
        this.tag = tag;
    }
    /**
     * Set by the location form below, which the map picker screens make: where locations come
     * from, what finds their addresses, and the settings or log they go by.
     */
    public Object locationSource;
    public Object addressSource;
    public Object settingsSource;
    /** The last answer to a request to turn on location services, and the last point picked on the map; null until given. */
    public location.LocationServicesResult servicesResult;
    public app.location.events.SelectedPoint selectedPoint;
    /** Every answer to a request to turn on location services, as update is given it. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<location.LocationServicesResult> servicesResults =
            io.reactivex.rxjava3.subjects.PublishSubject.create();

    public TripStatusHolder(Object locationSource, Object addressSource, Object settingsSource) {
        this.locationSource = locationSource;
        this.addressSource = addressSource;
        this.settingsSource = settingsSource;
    }

    /** Takes the answer to a request to turn on location services: keeps it and passes it on. */
    public void update(location.LocationServicesResult result) {
        servicesResult = result;
        servicesResults.onNext(result);
    }

    /** Takes the point picked on the map. */
    public void select(app.location.events.SelectedPoint point) {
        selectedPoint = point;
    }
}
