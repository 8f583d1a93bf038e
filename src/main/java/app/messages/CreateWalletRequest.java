package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3096 (the app's own): asks the server for the passenger's wallet in a currency (field 2, its ISO code), which it
 * opens when the passenger has none there; the reply is the wallet's id (an app.model.Card).
 */
public final class CreateWalletRequest implements Message2 {
    public static final int ID = 3096;

    public String currency;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (currency != null) writer.writeStringField(2, currency);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        currency = reader.readString();
        return true;
    }
}
