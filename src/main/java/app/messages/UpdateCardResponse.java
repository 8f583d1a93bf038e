package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3204 (the app's own, after UpdateCardRequest's): whether the server updated the card (field 2, absent when
 * refused) and the card's expiry as the server now keeps it (field 3, month and year as "MMYY"), or null.
 */
public final class UpdateCardResponse implements Message2 {
    public static final int ID = 3204;

    public boolean updated;
    public String expiry;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (updated) {
            writer.writeBool(2, true);
        }
        if (expiry != null) {
            writer.writeStringField(3, expiry);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                updated = reader.readBoolean();
                return true;
            case 3:
                expiry = reader.readString();
                return true;
            default:
                return false;
        }
    }
}
