package app.messages;

import app.protocol.Message2;

/** Message 15: A passenger as the server describes one. TypeRegistry registers it; fields are added as callers need them. */
public final class Passenger implements Message2 {
    public static final int ID = 15;

    @Override
    public int getId() {
        return ID;
    }
}
