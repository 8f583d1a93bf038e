/*
 * Message 3015 carries one field, the CodeRequestStatus, as its ordinal under field number 2;
 * writeTo leaves it off when null, and readField returns false for any other field number.
 */
package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3015: the answer to a TripRequest (code request): how the server answered it. Only the field the app reads is known. */
public final class TripRoute implements Message2 {
    public static final int ID = 3015;

    public CodeRequestStatus status;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (status != null) writer.writeEnum(2, status.ordinal());
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The number indexes CodeRequestStatus.values() directly, so the enum's order must
                // match the server's numbering, e.g. 1 gives SMS_SENT; a number outside 0 to 9
                // throws ArrayIndexOutOfBoundsException.
                status = CodeRequestStatus.values()[reader.readInt()];
                return true;
            default:
                return false;
        }
    }

}
