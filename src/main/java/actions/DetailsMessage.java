package actions;

import routing.Message;

/** A DetailsAction for the get-in-touch panel with its value. */
public final class DetailsMessage extends Message {
    public DetailsMessage(DetailsAction action, Object payload) {
        super(action, payload);
    }
}
