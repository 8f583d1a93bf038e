package app.payment.flow;

import app.event.UpdateEvent;

import java.util.function.BiFunction;

/** Turns a screen's view event type and payload into the event its presenter handles, chosen by kind. */
public final class TripActionFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public TripActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 12:
                // Trip list variant of the payment selection screen (app.routes.TripRouteEvent).
            case 21:
                // Payment selection screen (app.route.TripRoute).
                return new UpdateEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown TripActionFactory kind " + kind);
        }
    }
}
