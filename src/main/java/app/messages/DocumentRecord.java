package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3148 (the app's own, in DocumentsResponse): one of the passenger's documents: the key it is kept under
 * (field 2), its title (3), the address of its image (4) and its number as the document form saved it (5).
 */
public final class DocumentRecord implements Message2 {
    public static final int ID = 3148;

    public String key;
    public String title;
    public String image;
    public String number;

    public DocumentRecord() {
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (key != null) writer.writeStringField(2, key);
        if (title != null) writer.writeStringField(3, title);
        if (image != null) writer.writeStringField(4, image);
        if (number != null) writer.writeStringField(5, number);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            key = reader.readString();
        } else if (fieldNumber == 3) {
            title = reader.readString();
        } else if (fieldNumber == 4) {
            image = reader.readString();
        } else if (fieldNumber == 5) {
            number = reader.readString();
        }
        return fieldNumber >= 2 && fieldNumber <= 5;
    }
}
