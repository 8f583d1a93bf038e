package listeners;

import ordersummary.OrderSummaryScreen;

/** Listens for the order summary's events on behalf of its screen. */
public final class OrderSummaryListener {
    public final OrderSummaryScreen screen;

    public OrderSummaryListener(OrderSummaryScreen screen) {
        this.screen = screen;
    }
}
