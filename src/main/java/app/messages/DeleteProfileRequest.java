package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3143 (the app's own): deletes the profile of the passenger signed in with the installation (field 2), with
 * the reason the passenger typed on the deletion screen (field 3, or none); the server answers with no payload.
 */
public final class DeleteProfileRequest implements Message2 {
    public static final int ID = 3143;

    public String installation;
    public String reason;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (installation != null) writer.writeStringField(2, installation);
        if (reason != null) writer.writeStringField(3, reason);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            installation = reader.readString();
        } else if (fieldNumber == 3) {
            reason = reader.readString();
        }
        return fieldNumber == 2 || fieldNumber == 3;
    }
}
