package app.messages;

import app.protocol.Message2;

/** Message 245, made by MessageFactory5(16); its fields are not known, so it reads and writes only its id. */
public final class EstimateEntry implements Message2 {
    @Override
    public int getId() {
        return 245;
    }
}
