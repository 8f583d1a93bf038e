/*
 * Carries one optional string as field 2. writeTo emits the base message data and then the string
 * only when it is set, readField fills it back and declines every other field number, and describe
 * prints it unless the print options are collapsed.
 */
package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3018: a token the session hands on to the server again once a new session has started. */
public final class SessionMessage implements Message2 {
    public static final int ID = 3018;

    public String value;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // A null value is left out of the output entirely, so on reading no field 2 arrives and
        // value stays null.
        if (value != null) writer.writeStringField(2, value);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                value = reader.readString();
                return true;
            // Returning false reports that any field number other than 2 was not handled here.
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("SessionMessage{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("value=" + value);
        out.append("}");
    }
}
