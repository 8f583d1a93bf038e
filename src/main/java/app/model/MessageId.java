package app.model;

import app.protocol.Message2;

/** Message 13: The id of a chat message. TypeRegistry registers it; fields are added as callers need them. */
public final class MessageId implements Message2 {
    public static final int ID = 13;

    @Override
    public int getId() {
        return ID;
    }
}
