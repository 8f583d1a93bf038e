package app.messages;

import app.printing.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3019 (the next free id after the session messages 3010-3018): asks the server for one page
 * of the passenger's past trips; page (field 2) is the time of the oldest trip already shown (below
 * 0 for the first page), and the reply is a TripsResponse.
 */
public final class TripsRequest implements OrderHistoryRequest {
    public static final int ID = 3019;

    public Long page;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        OrderHistoryRequest.super.writeTo(writer, typed, expectedClass);
        if (page != null) writer.writeInt64(2, page);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        page = reader.readLong();
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("TripsRequest{");
        out.append(options.isCollapsed() ? ".." : "page=" + page);
        out.append("}");
    }
}
