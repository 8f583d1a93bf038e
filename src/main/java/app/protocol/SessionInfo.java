package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3002: the session's description the server sends on sign-in. No first-commit file names its fields; the app's own
 * choice: whether the session runs as a demo (field 2, the session mode SessionMode.DEMO), and whether the server still needs
 * the passenger's acceptance of its terms (3).
 */
public final class SessionInfo implements Message2 {
    public static final int ID = 3002;

    public boolean demo;
    public boolean termsPending;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (demo) writer.writeBool(2, true);
        if (termsPending) writer.writeBool(3, true);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            demo = reader.readBoolean();
        } else if (fieldNumber == 3) {
            termsPending = reader.readBoolean();
        }
        return fieldNumber == 2 || fieldNumber == 3;
    }

}
