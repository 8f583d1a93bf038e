package flow;

import app.event.UpdateEvent;

import java.util.function.BiFunction;

/** Turns a screen's view event type and payload into the event its presenter handles, chosen by kind. */
public final class FlowFunction implements BiFunction<Object, Object, Object> {
    public final int kind;

    public FlowFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 8:
                // Saved cards screen (CardEvent).
            case 13:
                // Get-in-touch panel (ListEvent).
                return new UpdateEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown FlowFunction kind " + kind);
        }
    }
}
