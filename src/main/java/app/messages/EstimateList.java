package app.messages;

import app.protocol.Message2;

/** Message 242, made by MessageFactory3(7); its fields are not known, so it reads and writes only its id. */
public final class EstimateList implements Message2 {
    @Override
    public int getId() {
        return 242;
    }
}
