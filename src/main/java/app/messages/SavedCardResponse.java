package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3200 (the app's own): the server's answer to a new card's number, the card it saved: the id it saved it under
 * (field 2), whether paying with it needs its CVV typed (field 3), and then the payment provider's key the CVV is
 * encrypted under: its id (field 4) and its public key (field 5, Base64 X.509 text).
 */
public final class SavedCardResponse implements Message2 {
    public static final int ID = 3200;

    public String cardId;
    public boolean cvvRequired;
    public String keyId;
    public String key;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeStringField(2, cardId);
        if (cvvRequired) {
            writer.writeBool(3, true);
        }
        if (keyId != null) {
            writer.writeStringField(4, keyId);
            writer.writeStringField(5, key);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                cardId = reader.readString();
                return true;
            case 3:
                cvvRequired = reader.readBoolean();
                return true;
            case 4:
                keyId = reader.readString();
                return true;
            case 5:
                key = reader.readString();
                return true;
            default:
                return false;
        }
    }
}
