package app.payment.flow;

import app.event.ConfirmEvent;
import app.event.SelectEvent;

import java.util.function.BiFunction;

/**
 * Turns a screen's event type and payload into the event its presenter gets, by kind: 18 the
 * referral field of the profile edit screen (ConfirmEvent), 19 the phone code picker (SelectEvent).
 */
public final class ScreenFactory implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum type, Object payload) {
        switch (kind) {
            case 18:
                return new ConfirmEvent(type, payload);
            case 19:
                return new SelectEvent(type, payload);
            default:
                throw new IllegalArgumentException("ScreenFactory: unknown kind " + kind);
        }
    }
}
