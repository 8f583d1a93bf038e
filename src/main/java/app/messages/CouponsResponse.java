/*
 * Holds the coupon codes from a server reply, one string per repeated field 2, appended in arrival
 * order and written back in the same order.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 3202 (the app's own): the passenger's coupons the server keeps, each by its code (field 2, repeated). */
public final class CouponsResponse implements Message2 {
    public static final int ID = 3202;

    public List<String> codes = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // An empty list writes no field 2 at all, so reading that message back leaves codes empty
        // rather than null.
        for (String code : codes) writer.writeStringField(2, code);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        // Duplicate codes are kept as separate entries.
        codes.add(reader.readString());
        return true;
    }
}
