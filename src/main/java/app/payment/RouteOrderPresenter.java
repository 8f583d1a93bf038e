package app.payment;

import app.context.ScreenContext;
import app.order.flow.NavigationAction;
import app.order.flow.OrderScreen;

/**
 * Order screen over a route of several stops: it keeps whether a payment method still has to be
 * chosen, and cancelling leaves the order flow.
 */
public class RouteOrderPresenter extends OrderScreen {
    public final RouteStops stops = new RouteStops();
    public boolean paymentRequired;

    public RouteOrderPresenter(ScreenContext resources) {
        super(resources);
    }

    public void cancelOrder() {
        navigationAction = NavigationAction.EXIT;
        applyNavigation();
    }
}
