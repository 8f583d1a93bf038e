package app.payment.flow;

import app.event.UpdateEvent;

import java.util.function.BiFunction;

/** Turns a screen's view event type and payload into the event its presenter handles, chosen by kind. */
public final class FlowOption implements BiFunction<Object, Object, Object> {
    public final int kind;

    public FlowOption(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 1:
                // Add-card form (app.events.CardFormEvent).
                return new UpdateEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown FlowOption kind " + kind);
        }
    }
}
