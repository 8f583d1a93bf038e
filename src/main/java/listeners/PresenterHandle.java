package listeners;

import app.order.OrderPresenter;
import app.route.RouteItem;

/**
 * The confirmation screen's handle on its presenter (kind 10): reached by the event branches, and
 * told when the route's points change so the route is worked out again from the pickup.
 */
public final class PresenterHandle {
    public final Object owner;
    public final int kind;

    public PresenterHandle(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The route now starts at the first point; the route calculator follows it. */
    public void onWaypointsChanged() {
        OrderPresenter presenter = (OrderPresenter) owner;
        RouteItem pickup = presenter.waypoints.getItem(0);
        if (pickup != null) {
            presenter.routeCalculator.setOrigin(pickup.address);
        }
    }
}
