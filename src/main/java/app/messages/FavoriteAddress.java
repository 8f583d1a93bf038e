package app.messages;

import app.protocol.Message2;

/** Message 16: An address the passenger saved. TypeRegistry registers it; fields are added as callers need them. */
public final class FavoriteAddress implements Message2 {
    public static final int ID = 16;

    @Override
    public int getId() {
        return ID;
    }
}
