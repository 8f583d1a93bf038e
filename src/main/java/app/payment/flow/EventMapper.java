package app.payment.flow;

import app.event.ThreeDsEvent;
import app.event.ThreeDsEventData;

import java.util.function.BiFunction;

/** Turns a screen's view event type and payload into the event its presenter handles, chosen by kind. */
public final class EventMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 0:
                // 3-D Secure screen.
                return new ThreeDsEventData((ThreeDsEvent) type, payload);
            case 3:
                // The driver-bonus screen.
                return new app.event.SelectEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown event mapper kind " + kind);
        }
    }
}
