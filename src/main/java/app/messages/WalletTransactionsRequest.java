package app.messages;

import app.protocol.Message2;

/**
 * Message 3091 (the app's own; wallet transaction messages take 3091-3093): asks the server for the passenger's wallet
 * transactions; it has no fields of its own, and the reply is a WalletTransactionsResponse.
 */
public final class WalletTransactionsRequest implements Message2 {
    public static final int ID = 3091;

    @Override
    public int getId() {
        return ID;
    }
}
