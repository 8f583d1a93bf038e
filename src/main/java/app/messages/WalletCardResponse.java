package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3172 (the app's own, after WalletCardRequest's): the id of the saved card the wallet is paid with (field 2),
 * absent when it has none.
 */
public final class WalletCardResponse implements Message2 {
    public static final int ID = 3172;

    public String cardId;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (cardId != null) {
            writer.writeStringField(2, cardId);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        cardId = reader.readString();
        return true;
    }
}
