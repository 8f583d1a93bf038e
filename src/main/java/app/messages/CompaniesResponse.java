/*
 * Holds the company names from a server reply, appending one name for each field 2 read and
 * writing each name back as its own field 2, in list order.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 3111 (the app's own): the companies the account may ride with, each by its name (field 2, repeated). */
public final class CompaniesResponse implements Message2 {
    public static final int ID = 3111;

    public List<String> companies = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (String company : companies) writer.writeStringField(2, company);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        // Each occurrence appends rather than replaces, so three field-2 entries give a three-name
        // list, and a repeated name is kept twice.
        companies.add(reader.readString());
        return true;
    }
}
