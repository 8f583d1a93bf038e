/*
 * A protocol message with id 7 that carries one integer, count, as field 2. writeTo first runs
 * Message2's default writeTo and then adds count. readField fills count back in only when the
 * reader reports field 2.
 */
package app.connection3;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/** Message 7: the client's answer to the server's heartbeat, carrying a count. */
public final class HeartbeatRequest implements Message2 {
    public static final int ID = 7;

    public int count;

    /**
     * The no-argument constructor is the one the registry's HeartbeatRequest::new creator calls,
     * so count stays 0 until readField sets it.
     */
    public HeartbeatRequest() {
    }

    public HeartbeatRequest(int count) {
        this.count = count;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeInt32(2, count);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) {
        // For any other field number this returns false, which leaves that field to the caller and
        // keeps count unchanged.
        if (fieldNumber != 2) {
            return false;
        }
        count = reader.readInt();
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("HeartbeatRequest{").append(options.isCollapsed() ? "..}" : "count=" + count + "}");
    }
}
