package app.messages;

import app.protocol.Message2;

/** Message 242, made by MessageFactory3(7); its fields are not known, so it reads and writes only its id. */
public final class EstimateList implements Message2 {
    /** The trip's items the wallets' availability is asked for; not on the wire yet. */
    public java.util.List items;

    @Override
    public int getId() {
        return 242;
    }
}
