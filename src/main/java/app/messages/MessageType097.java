package app.messages;

import app.protocol.Message2;

/** Message 961, made by MessageFactory6(14); its fields are not known, so it reads and writes only its id. */
public final class MessageType097 implements Message2 {
    @Override
    public int getId() {
        return 961;
    }
}
