package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3050 (saved place messages take 3050-3051; MessageRouter prints it, no first-commit file gives its id or
 * fields): saves the passenger's place under the app's id for it (field 2), with its name (3) and address (4), over
 * the one with that id. The reply is an AddFavoriteAddressResponse.
 */
public final class AddFavoriteAddressRequest implements Message2 {
    public static final int ID = 3050;

    public int placeId;
    public String name;
    public String address;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeInt32(2, placeId);
        if (name != null) writer.writeStringField(3, name);
        if (address != null) writer.writeStringField(4, address);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> placeId = reader.readInt();
            case 3 -> name = reader.readString();
            case 4 -> address = reader.readString();
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("AddFavoriteAddressRequest{");
        out.append(options.isCollapsed() ? ".." : "placeId=" + placeId + ", name=" + name + ", address=" + address);
        out.append("}");
    }
}
