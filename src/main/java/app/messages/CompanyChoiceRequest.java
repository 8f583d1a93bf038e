package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3112 (the app's own): the company (field 3) the passenger of the installation (field 2) chose to ride with on
 * the launch's company choice; the server answers once it keeps it, and the installation then signs in with it.
 */
public final class CompanyChoiceRequest implements Message2 {
    public static final int ID = 3112;

    public String installation;
    public String company;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (installation != null) writer.writeStringField(2, installation);
        if (company != null) writer.writeStringField(3, company);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            installation = reader.readString();
        } else if (fieldNumber == 3) {
            company = reader.readString();
        } else {
            return false;
        }
        return true;
    }
}
