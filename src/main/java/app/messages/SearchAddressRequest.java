package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3040 (search messages take 3040-3049): the place search (location.LocationApi): the places matching
 * text (field 3) by the lookup kind (2: 0 the server's search, 1 the cached one, 2 by id), or the place with
 * the id placeId (4). The reply is a SearchAddressResponse.
 */
public final class SearchAddressRequest implements Message2 {
    public static final int ID = 3040;

    public int kind;
    public String text;
    public String placeId;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeInt32(2, kind);
        if (text != null) writer.writeStringField(3, text);
        if (placeId != null) writer.writeStringField(4, placeId);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> kind = reader.readInt();
            case 3 -> text = reader.readString();
            case 4 -> placeId = reader.readString();
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("SearchAddressRequest{");
        out.append(options.isCollapsed() ? ".." : "kind=" + kind + ", text=" + text + ", placeId=" + placeId);
        out.append("}");
    }
}
