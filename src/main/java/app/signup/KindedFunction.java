package app.signup;

import app.event.ConfirmEvent;
import app.event.ReadyEvent;

import java.util.function.BiFunction;

/**
 * Turns a screen's event type and payload into the event its presenter gets, by kind: 15 the
 * profile edit screen (ConfirmEvent), 8 the operation screen (ReadyEvent).
 */
public final class KindedFunction implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public KindedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum type, Object payload) {
        switch (kind) {
            case 15:
                return new ConfirmEvent(type, payload);
            case 8:
                return new ReadyEvent(type, payload);
            default:
                throw new IllegalArgumentException("KindedFunction: unknown kind " + kind);
        }
    }
}
