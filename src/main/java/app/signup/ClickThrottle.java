package app.signup;

import app.ui.ScreenEvent;

import java.util.function.BiFunction;

/**
 * Turns a view event's type and payload into the event its presenter's stream carries, chosen by
 * kind. 16: the document form (app.form.FormEvent types).
 */
public final class ClickThrottle implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ClickThrottle(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        if (kind != 16) {
            throw new IllegalStateException("kind " + kind);
        }
        return new ScreenEvent((Enum) type, payload);
    }
}
