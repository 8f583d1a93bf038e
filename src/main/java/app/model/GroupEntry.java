/*
 * Message 2009 carries three optional strings in fields 2, 3 and 4. writeTo emits each one that is
 * set after whatever Message2's default writeTo writes, readField fills the matching member as
 * each number arrives, and describe prints all three.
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

/** Message 2009: An entry of an ItemGroup. TypeRegistry registers it. */
public final class GroupEntry implements Message2 {
    public static final int ID = 2009;

    /** The first value (field 2). */
    public String first;
    /** The second value (field 3). */
    public String second;
    /** The third value (field 4). */
    public String third;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // A null string is left out entirely, so the reading side keeps that member null.
        if (first != null) writer.writeStringField(2, first);
        if (second != null) writer.writeStringField(3, second);
        if (third != null) writer.writeStringField(4, third);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        // Any other number returns false, meaning this message did not take the field; a repeated
        // number overwrites the earlier value.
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
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        // Collapsed output is GroupEntry{..}; otherwise it is, for example, GroupEntry{first=a,
        // second=null, third=c}.
        out.append("GroupEntry{").append(options.isCollapsed() ? "..}" : "first=" + first + ", " + "second=" + second + ", " + "third=" + third + "}");
    }
}
