package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3110 (the app's own): asks the server for the companies the account of the installation (field 2) may ride
 * with, for the launch's company choice; the reply is a CompaniesResponse.
 */
public final class CompaniesRequest implements Message2 {
    public static final int ID = 3110;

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
