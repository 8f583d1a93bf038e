package app.messages;

import app.protocol.Message2;

/** Message 225, made by MessageFactory4(15); its fields are not known, so it reads and writes only its id. */
public final class TransferRecord implements Message2 {
    @Override
    public int getId() {
        return 225;
    }
}
