package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 235, made by MessageFactory(22): the driver assigned to an order. No first-commit file names its fields;
 * these are the app's own choice (as the ids 3001-3061 are): the numbers the driver is reached at (field 2,
 * repeated), whether the driver takes the trip's chat (field 3), the SOS number of the driver's company (field 4) and the
 * driver's name (field 5).
 */
public final class Driver implements Message2 {
    public List<String> phones = new ArrayList<>();
    public boolean chatEnabled;
    public String sosPhone;
    public String name;

    @Override
    public int getId() {
        return 235;
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                phones.add(reader.readString());
                return true;
            case 3:
                chatEnabled = reader.readBoolean();
                return true;
            case 4:
                sosPhone = reader.readString();
                return true;
            case 5:
                name = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (String phone : phones) {
            writer.writeStringField(2, phone);
        }
        if (chatEnabled) {
            writer.writeBool(3, true);
        }
        if (sosPhone != null) {
            writer.writeStringField(4, sosPhone);
        }
        if (name != null) {
            writer.writeStringField(5, name);
        }
    }
}
