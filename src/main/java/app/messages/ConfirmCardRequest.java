package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3097 (the app's own): asks the server to confirm the saved card with the id it saved it under (field 2) for
 * paying an order; the reply is a ConfirmCardResponse.
 */
public final class ConfirmCardRequest implements Message2 {
    public static final int ID = 3097;

    public String cardId;

    public ConfirmCardRequest() {
    }

    public ConfirmCardRequest(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeStringField(2, cardId);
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
