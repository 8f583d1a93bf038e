package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3012: a code check: the sign-in key (the code the passenger was sent); resent once the session is signed in. Only the field the app sets is known. */
public final class AuthRequest implements Message2 {
    public static final int ID = 3012;

    public String code;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (code != null) writer.writeStringField(2, code);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                code = reader.readString();
                return true;
            default:
                return false;
        }
    }

}
