package app.model;

import app.protocol.Message2;

/** Message 5: An id of an order, a driver, a wallet or another record, as the server names it. TypeRegistry registers it; fields are added as callers need them. */
public final class Card implements Message2 {
    public static final int ID = 5;

    @Override
    public int getId() {
        return ID;
    }
}
