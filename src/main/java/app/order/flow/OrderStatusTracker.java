package app.order.flow;

import app.logging.EventTracker;
import app.signup.ScreenController;

import transition.TransitionType;

/**
 * Follows the app state of an order screen's active order and keeps the screen shown for it
 * (host). owner is the order screen it works for.
 */
public final class OrderStatusTracker {
    public final OrderScreen owner;
    public final EventTracker logger = EventTracker.forClass(OrderStatusTracker.class);
    /** The app state of the active order (an enum constant), or null before it is known. */
    public Enum<?> state;
    /** The order the state is about. */
    public Object activeOrder;
    /** The screen shown for the current state, or null. */
    public ScreenController host;
    /** How the next screen comes in. */
    public TransitionType pendingAction;

    public OrderStatusTracker(OrderScreen owner) {
        this.owner = owner;
    }
}
