package app.messages;

import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3171 (the app's own; a wallet's paying card takes 3171-3172): asks the server for the card a wallet is paid
 * with, the wallet by its id (field 2; none for a new wallet), as the card service's CardQuery names it; the reply is a
 * WalletCardResponse.
 */
public final class WalletCardRequest implements Message2 {
    public static final int ID = 3171;

    public String walletId;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (walletId != null)
            writer.writeStringField(2, walletId);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        walletId = reader.readString();
        return true;
    }

    /** The request for the queried wallet; none for a new wallet's (the server gives the passenger's card, as one just added). */
    public static WalletCardRequest of(CardQuery query) {
        WalletCardRequest request = new WalletCardRequest();
        request.walletId = query.card == null ? null : query.card.value;
        return request;
    }
}
