package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * Message 3120 (the app's own): the terms step's acceptance of the server's terms for the passenger's profile (field 2, its
 * id), which the sign-in answer's session description named as still needed; the reply is the session's description as the
 * server keeps it now (SessionInfo).
 */
public final class AcceptTermsRequest implements Message2 {
    public static final int ID = 3120;

    public String profileId;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (profileId != null) writer.writeStringField(2, profileId);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            profileId = reader.readString();
        }
        return fieldNumber == 2;
    }
}
