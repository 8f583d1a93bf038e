package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * Message 3160 (the app's own, as its fields): the registration form of a passenger the server has just registered (the
 * sign-in answer's session data says so): the passenger's profile id (field 2), name (3) and e-mail (4, or null), which the
 * server keeps as the passenger's profile.
 */
public final class RegisterProfileRequest implements Message2 {
    public static final int ID = 3160;

    public String profileId;
    public String name;
    public String email;

    public RegisterProfileRequest() {
    }

    public RegisterProfileRequest(String profileId, String name, String email) {
        this.profileId = profileId;
        this.name = name;
        this.email = email;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (profileId != null) writer.writeStringField(2, profileId);
        if (name != null) writer.writeStringField(3, name);
        if (email != null) writer.writeStringField(4, email);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            profileId = reader.readString();
        } else if (fieldNumber == 3) {
            name = reader.readString();
        } else if (fieldNumber == 4) {
            email = reader.readString();
        }
        return fieldNumber >= 2 && fieldNumber <= 4;
    }
}
