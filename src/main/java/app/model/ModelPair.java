/*
 * Message 2004 carries two optional strings: field 2 is first and field 3 is second. writeTo and
 * readField use the same numbering, and describe prints both values.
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

/** Message 2004: A pair of values of an itinerary. TypeRegistry registers it. */
public final class ModelPair implements Message2 {
    public static final int ID = 2004;

    /** The first value (field 2). */
    public String first;
    /** The second value (field 3). */
    public String second;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // A null value is not written, so the reading side keeps that member null.
        if (first != null) writer.writeStringField(2, first);
        if (second != null) writer.writeStringField(3, second);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        // Any other field number returns false, and a repeated number replaces the earlier string.
        switch (fieldNumber) {
            case 2:
                first = reader.readString();
                return true;
            case 3:
                second = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        // Collapsed output is ModelPair{..}; otherwise it is, for example, ModelPair{first=a,
        // second=null}.
        out.append("ModelPair{").append(options.isCollapsed() ? "..}" : "first=" + first + ", " + "second=" + second + "}");
    }
}
