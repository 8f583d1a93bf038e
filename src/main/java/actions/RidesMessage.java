package actions;

import routing.Message;

/** A RidesAction for the logout screen with its value. */
public final class RidesMessage extends Message {
    public RidesMessage(RidesAction action, Object payload) {
        super(action, payload);
    }
}
