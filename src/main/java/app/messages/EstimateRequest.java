package app.messages;

import app.protocol.Message2;

/** Message 232, made by MessageFactory4(20); its fields are not known, so it reads and writes only its id. */
public final class EstimateRequest implements Message2 {
    @Override
    public int getId() {
        return 232;
    }
}
