/*
 * Carries the server's yes-or-no answer to a card confirmation, read from field 2 and written back
 * only when it is true.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3098 (after ConfirmCardRequest's): whether the server confirmed the card (field 2, absent when refused). */
public final class ConfirmCardResponse implements Message2 {
    public static final int ID = 3098;

    public boolean confirmed;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // A false value writes nothing, so reading that message back leaves confirmed at its
        // default false, the same as a refusal.
        if (confirmed) {
            writer.writeBool(2, true);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        // When field 2 comes more than once, the last value read wins.
        confirmed = reader.readBoolean();
        return true;
    }
}
