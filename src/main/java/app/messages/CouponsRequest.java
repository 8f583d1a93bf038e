package app.messages;

import app.protocol.Message2;

/**
 * Message 3201 (the app's own): asks the server for the passenger's coupons; it has no fields of its own, and the reply
 * is a CouponsResponse.
 */
public final class CouponsRequest implements Message2 {
    public static final int ID = 3201;

    @Override
    public int getId() {
        return ID;
    }
}
