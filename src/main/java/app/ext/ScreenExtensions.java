package app.ext;

import java.util.function.Consumer;

import app.order.OrderPageStep;
import app.order.RootFlow;
import app.order.SetWaypointsStep;
import app.payment.CheckoutViewModel;
import app.signup.ScreenController;

/** Helpers the order screens share. */
public final class ScreenExtensions {
    private ScreenExtensions() {
    }

    /**
     * The route flow opened over the checkout (screen) from the host screen: the waypoints, the order
     * summary, the dropoff and the pickup confirmation steps, in turn; listener gets the flow's
     * result. The flow is finished when the screen (or the host screen it is opened for) ends.
     */
    public static RootFlow restrictionPrompt(ScreenController host, ScreenController screen, Consumer listener) {
        RootFlow flow = new RootFlow(listener);
        CheckoutViewModel order = (CheckoutViewModel) screen;
        flow.pending.add(new SetWaypointsStep(host, order));
        flow.pending.add(new OrderPageStep(host, order, 2));
        flow.pending.add(new OrderPageStep(host, order, 1));
        flow.pending.add(new OrderPageStep(host, order, 0));
        bindToEnd(flow, screen);
        if (host != screen) {
            bindToEnd(flow, host);
        }
        return flow;
    }

    private static void bindToEnd(RootFlow flow, ScreenController screen) {
        screen.resultSubject.subscribe(result -> flow.finish(), error -> flow.finish(), flow::finish);
    }
}
