package app.messages;

import app.protocol.Message2;

/** Message 17: An order as the server describes one. TypeRegistry registers it; fields are added as callers need them. */
public final class Order implements Message2 {
    public static final int ID = 17;

    @Override
    public int getId() {
        return ID;
    }
}
