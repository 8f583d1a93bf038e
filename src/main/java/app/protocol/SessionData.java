package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3004: the session's data the server sends on sign-in. No first-commit file names its fields; the app's own
 * choice: the passenger's profile as the server keeps it, name (field 2), e-mail (3) and phone (4), each or null; whether the
 * passenger was just registered and has not filled the registration form yet (5).
 */
public final class SessionData implements Message2 {
    public static final int ID = 3004;

    public String name;
    public String email;
    public String phone;
    public boolean registering;


    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (name != null) writer.writeStringField(2, name);
        if (email != null) writer.writeStringField(3, email);
        if (phone != null) writer.writeStringField(4, phone);
        if (registering) writer.writeBool(5, true);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            name = reader.readString();
        } else if (fieldNumber == 3) {
            email = reader.readString();
        } else if (fieldNumber == 4) {
            phone = reader.readString();
        } else if (fieldNumber == 5) {
            registering = reader.readBoolean();
        }
        return fieldNumber >= 2 && fieldNumber <= 5;
    }

}
