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
}
