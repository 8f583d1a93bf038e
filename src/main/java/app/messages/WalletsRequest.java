package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.text.TextBuilder;

/**
 * Message 3025 (wallet messages take 3025-3028): asks the server for the signed-in passenger's wallets; it has no
 * fields of its own, and the reply is a WalletsResponse.
 */
public final class WalletsRequest implements Message2 {
    public static final int ID = 3025;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("WalletsRequest{}");
    }
}
