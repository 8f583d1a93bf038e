/*
 * Holds one long, written as field 2 after the base message data; readField accepts only field 2,
 * and describe prints the value unless the options are collapsed.
 */
package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/** Message 6: a clock reading in milliseconds; the client sends one on connecting, the server its own. */
public final class TimestampMessage implements Message2 {
    public static final int ID = 6;

    public long timestamp;

    public TimestampMessage() {
    }

    public TimestampMessage(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // The timestamp is written every time, with no null check as on optional fields, so an
        // instance made with the no-argument constructor sends 0.
        writer.writeInt64(2, timestamp);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) {
        // Any other field number is refused with false and leaves timestamp unchanged.
        if (fieldNumber != 2) {
            return false;
        }
        timestamp = reader.readLong();
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("TimestampMessage{").append(options.isCollapsed() ? "..}" : "timestamp=" + timestamp + "}");
    }
}
