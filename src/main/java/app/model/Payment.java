package app.model;

import app.protocol.Message2;

/** Message 14: A payment of an order. TypeRegistry registers it; fields are added as callers need them. */
public final class Payment implements Message2 {
    public static final int ID = 14;

    @Override
    public int getId() {
        return ID;
    }
}
