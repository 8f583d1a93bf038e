package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3141 (after ContactCodeCheckRequest's): the code check's result as the code steps read it (field 2, a
 * CodeCheckResult's number: 0 accepted, 1 the code is not right).
 */
public final class ContactCodeCheckResponse implements Message2 {
    public static final int ID = 3141;

    public int result;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeEnum(2, result);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        result = reader.readInt();
        return true;
    }
}
