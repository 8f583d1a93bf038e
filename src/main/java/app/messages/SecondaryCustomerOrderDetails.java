package app.messages;

import app.protocol.Message2;

/** Message 18: Order details the customer adds on confirming. TypeRegistry registers it; fields are added as callers need them. */
public final class SecondaryCustomerOrderDetails implements Message2 {
    public static final int ID = 18;

    @Override
    public int getId() {
        return ID;
    }
}
