package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3142 (the app's own): changes the phone number (field 3 false) or the e-mail address (true) of the
 * passenger signed in with the installation (field 2) to the value (field 4), once its code was checked; the reply
 * is the passenger's profile as the server then keeps it (SessionData).
 */
public final class ChangeContactRequest implements Message2 {
    public static final int ID = 3142;

    public String installation;
    public boolean email;
    public String value;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (installation != null) writer.writeStringField(2, installation);
        if (email) writer.writeBool(3, true);
        if (value != null) writer.writeStringField(4, value);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            installation = reader.readString();
        } else if (fieldNumber == 3) {
            email = reader.readBoolean();
        } else if (fieldNumber == 4) {
            value = reader.readString();
        }
        return fieldNumber >= 2 && fieldNumber <= 4;
    }
}
