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
     * summary, the dropoff and the pickup confirmation steps, in turn; as the flow ends, listener gets whether
     * the session it ran in is a demo (SessionMode.DEMO), whatever became of the booking. The flow is finished
     * when the screen (or the host screen it is opened for) ends.
     */
    public static RootFlow restrictionPrompt(ScreenController host, ScreenController screen, Consumer listener) {
        CheckoutViewModel order = (CheckoutViewModel) screen;
        RootFlow flow = new RootFlow(result -> listener.accept(
                ((app.messages.UserPreferences) order.component().userPreferences).mode == app.messages.SessionMode.DEMO));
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
