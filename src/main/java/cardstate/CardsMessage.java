package cardstate;

import routing.Message;

/** A CardsAction for the saved cards screen with its value. */
public final class CardsMessage extends Message {
    public CardsMessage(CardsAction action, Object payload) {
        super(action, payload);
    }
}
