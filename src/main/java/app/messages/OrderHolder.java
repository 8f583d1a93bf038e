package app.messages;

import app.protocol.Message2;

/** Message 236, made by MessageFactory2(2); its fields are not known, so it reads and writes only its id. */
public final class OrderHolder implements Message2 {
    /** Where the passenger was (their location) as the order reports it; not on the wire yet. */
    public app.model.CancelDetails cancelDetails;

    @Override
    public int getId() {
        return 236;
    }
}
