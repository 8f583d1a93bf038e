/*
 * Carries a ping's optional send time in field 2 after the id. A null time writes no field 2, and
 * reading fills the time from a varint.
 */
package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/** Message 3: a ping the client sends on an idle link, with its send time; the server answers it. */
public final class PingMessage implements Message2 {
    public static final int ID = 3;

    public Long time;

    public PingMessage() {
    }

    public PingMessage(Long time) {
        this.time = time;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (time != null) {
            writer.writeInt64(2, time);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) {
        // Any field other than 2 returns false, so the decode loop skips it.
        if (fieldNumber != 2) {
            return false;
        }
        time = reader.readLong();
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        // Collapsed options print PingMessage{..}; otherwise the time is printed, as null when
        // unset.
        out.append("PingMessage{").append(options.isCollapsed() ? "..}" : "time=" + time + "}");
    }
}
