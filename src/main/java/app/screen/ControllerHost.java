package app.screen;

import app.order.flow.OrderScreen;

/** Holds the order screen a step is shown in. */
public final class ControllerHost {
    public final OrderScreen controller;

    public ControllerHost(OrderScreen controller) {
        this.controller = controller;
    }
}
