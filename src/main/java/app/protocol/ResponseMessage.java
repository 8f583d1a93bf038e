/*
 * Pairs an answer with the id of the request it answers. requestId in field 2 is written every
 * time, and the payload goes in field 3 as a group only when set. readField fills both back, and
 * describe prints the payload through its own describe.
 */
package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/** Message 4: the server's answer to the request with requestId; payload is the answer itself. */
public final class ResponseMessage implements Message2 {
    public static final int ID = 4;

    public long requestId;
    public Message2 payload;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeInt64(2, requestId);
        if (payload != null) {
            writer.writeGroup(3, typed, null, payload);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) {
        switch (fieldNumber) {
            case 2:
                requestId = reader.readLong();
                return true;
            case 3:
                // The payload can be any registered message; its type comes from the group's own
                // id field, not from this message.
                payload = reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("ResponseMessage{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("requestId=" + requestId + ", payload=");
        if (payload == null) {
            out.append("null");
        } else {
            // The payload is described with the options nested for its id, so the same collapse
            // and null settings reach it.
            payload.describe(out, options.nested(payload.getId()));
        }
        out.append("}");
    }
}
