/*
 * A message with id 2002 and no fields of its own. writeTo emits only the default Message2 data,
 * readField turns down every field number, and describe prints an empty body.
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

/** Message 2002: An item of an itinerary. TypeRegistry registers it. */
public final class MessageItem implements Message2 {
    public static final int ID = 2002;



    @Override
    public int getId() {
        return ID;
    }

    /** A copy of this message; its lists are new, their items shared. */
    public MessageItem copy() {
        // The class holds no fields, so a new instance is all the copy carries.
        MessageItem copy = new MessageItem();

        return copy;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);

    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {

            default:
                // Every field number falls through to here and returns false, so no field a reader
                // offers is accepted.
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        // Prints MessageItem{..} when collapsed and MessageItem{} otherwise.
        out.append("MessageItem{").append(options.isCollapsed() ? "..}" : "" + "}");
    }
}
