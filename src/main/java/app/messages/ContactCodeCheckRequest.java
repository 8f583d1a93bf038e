package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3140 (the app's own): checks the code the server sent to a new phone number or e-mail address of the
 * passenger's (the contact, field 2; the code typed, field 3); the reply is a ContactCodeCheckResponse.
 */
public final class ContactCodeCheckRequest implements Message2 {
    public static final int ID = 3140;

    public String contact;
    public String code;

    public ContactCodeCheckRequest() {
    }

    public ContactCodeCheckRequest(String contact, String code) {
        this.contact = contact;
        this.code = code;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (contact != null) writer.writeStringField(2, contact);
        if (code != null) writer.writeStringField(3, code);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            contact = reader.readString();
        } else if (fieldNumber == 3) {
            code = reader.readString();
        }
        return fieldNumber == 2 || fieldNumber == 3;
    }
}
