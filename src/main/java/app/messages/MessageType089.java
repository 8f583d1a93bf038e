package app.messages;

import app.protocol.Message2;

/** Message 909, made by MessageFactory6(17); its fields are not known, so it reads and writes only its id. */
public final class MessageType089 implements Message2 {
    @Override
    public int getId() {
        return 909;
    }
}
