package signup;

import app.event.UpdateEvent;

import java.util.function.BiFunction;

/** Turns a screen's view event type and payload into the event its presenter handles, chosen by kind. */
public final class SignupFunction implements BiFunction<Object, Object, Object> {
    public final int kind;

    public SignupFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 7:
                // Logout screen (ProfileEvent).
                return new UpdateEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown SignupFunction kind " + kind);
        }
    }
}
