/*
 * Packs several messages into one frame. writeTo emits the batch id, the request marker, the base
 * index and then each message as a group under field 5. readField collects those groups in arrival
 * order, and describe prints each item with nested options.
 */
package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 2: several messages in one frame. request tells requests from pushes; the items are
 * numbered from baseIndex on.
 */
public final class EnvelopeBatch implements Message2 {
    public static final int ID = 2;

    public long id;
    public boolean request;
    public long baseIndex;
    public List<Message2> messages;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // id and baseIndex are written every time, zero included. request is written only when
        // true, so a false request adds no field and reads back as the default false.
        writer.writeInt64(2, id);
        if (request) {
            writer.writeBool(3, true);
        }
        writer.writeInt64(4, baseIndex);
        if (messages != null) {
            for (Message2 message : messages) {
                // Items keep list order, which is the order readField appends them in, so
                // numbering from baseIndex holds across a round trip.
                writer.writeGroup(5, typed, null, message);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) {
        switch (fieldNumber) {
            case 2:
                id = reader.readLong();
                return true;
            case 3:
                request = reader.readBoolean();
                return true;
            case 4:
                baseIndex = reader.readLong();
                return true;
            case 5:
                // The list is created on the first field-5 tag, so a batch with no items keeps
                // messages null, and describe then prints null rather than [].
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                messages.add(reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("EnvelopeBatch{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("id=" + id + ", request=" + request + ", baseIndex=" + baseIndex + ", messages=");
        if (messages == null) {
            out.append("null");
        } else {
            out.append("[");
            for (int i = 0; i < messages.size(); i++) {
                Message2 message = messages.get(i);
                if (i > 0) {
                    out.append(", ");
                }
                // A null entry prints as null instead of failing. Every other item is described
                // with the options nested for its own id; collapse carries through because
                // PrintOptions.nested returns the same options.
                if (message == null) {
                    out.append("null");
                } else {
                    message.describe(out, options.nested(message.getId()));
                }
            }
            out.append("]");
        }
        out.append("}");
    }
}
