package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3144 (the app's own): asks the server for the referral codes of the passenger signed in with the installation
 * (field 2) and the link a friend downloads the app by; the reply is a ReferralsResponse.
 */
public final class ReferralsRequest implements Message2 {
    public static final int ID = 3144;

    public String installation;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (installation != null) writer.writeStringField(2, installation);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        installation = reader.readString();
        return true;
    }
}
