/*
 * Carries the link that shares an order's status as field 2 of a protocol message; writeTo and
 * readField are the encoding and decoding halves.
 */
package savedcards;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/** Message 3211 (the id after CardRequest's): the link that shares the asked order's status (field 2). */
public final class CardResponse implements Message2 {
    public static final int ID = 3211;

    public String link;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        // Field 2 follows whatever the base writeTo writes; a null link writes no field 2, so the
        // reader leaves link null.
        Message2.super.writeTo(writer, typed, expectedClass);
        if (link != null) writer.writeStringField(2, link);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        // Returning false tells the reader this message does not handle that field number.
        if (fieldNumber != 2) {
            return false;
        }
        link = reader.readString();
        return true;
    }
}
