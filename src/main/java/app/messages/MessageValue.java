/*
 * Holds one itinerary string as message 2007. writeTo lets the Message2 default write first and
 * then adds field 2 when value is set. readField fills value from field 2, and describe prints it.
 */
package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.ArrayList;

/** Message 2007: One value of an itinerary. TypeRegistry registers it. */
public final class MessageValue implements Message2 {
    public static final int ID = 2007;

    /** The value (field 2). */
    public String value;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // A null value is left out, so a reader sees no field 2 and keeps whatever value it
        // already had.
        if (value != null) writer.writeStringField(2, value);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                value = reader.readString();
                return true;
            default:
                // false marks every field number other than 2 as not handled by this type.
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        // In collapsed mode only "MessageValue{..}" is printed.
        out.append("MessageValue{").append(options.isCollapsed() ? "..}" : "value=" + value + "}");
    }
}
