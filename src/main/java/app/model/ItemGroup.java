/*
 * Message 2008 holds three optional strings (fields 2 to 4), a repeated list of GroupEntry
 * messages (field 5) and a last flag (field 6). writeTo and readField map each field number to the
 * same member, and describe prints them all.
 */
package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.ArrayList;

/** Message 2008: A group of entries of an itinerary. TypeRegistry registers it. */
public final class ItemGroup implements Message2 {
    public static final int ID = 2008;

    /** The first value (field 2). */
    public String first;
    /** The second value (field 3). */
    public String second;
    /** The third value (field 4). */
    public String third;
    /** The entries (field 5, repeated); null when absent. */
    public ArrayList entries;
    /** Whether it is the last group (field 6). */
    public boolean last;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (first != null) writer.writeStringField(2, first);
        if (second != null) writer.writeStringField(3, second);
        if (third != null) writer.writeStringField(4, third);
        // Each entry goes out as its own field 5 group in list order, and every item must be a
        // GroupEntry or the cast throws. When typed is set, GroupEntry.class is passed as the
        // expected class.
        if (entries != null) for (Object item : entries) writer.writeGroup(5, typed, typed ? GroupEntry.class : null, (GroupEntry) item);
        // False is never written, so a reader that never sees field 6 keeps the default false.
        if (last) writer.writeBool(6, last);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                first = reader.readString();
                return true;
            case 3:
                second = reader.readString();
                return true;
            case 4:
                third = reader.readString();
                return true;
            case 5:
                // The list is created on the first field 5 seen, so entries stays null for a group
                // with none; each occurrence appends one entry.
                if (entries == null) entries = new ArrayList();
                entries.add((GroupEntry) reader.readMessage(registry));
                return true;
            case 6:
                last = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        // entries is printed through the list's toString, not each entry's describe, and shows as
        // null when absent.
        out.append("ItemGroup{").append(options.isCollapsed() ? "..}" : "first=" + first + ", " + "second=" + second + ", " + "third=" + third + ", " + "entries=" + entries + ", " + "last=" + last + "}");
    }
}
