package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3186 (the app's own): a document's photo: its image data (field 4, Base64; absent removes the photo) for the document
 * kept under the key (field 3) of the passenger signed in with the installation (field 2); the reply is the document as kept
 * (DocumentRecord).
 */
public final class DocumentImageRequest implements Message2 {
    public static final int ID = 3186;

    public String installation;
    public String key;
    public String image;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (installation != null) writer.writeStringField(2, installation);
        if (key != null) writer.writeStringField(3, key);
        if (image != null) writer.writeStringField(4, image);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            installation = reader.readString();
        } else if (fieldNumber == 3) {
            key = reader.readString();
        } else if (fieldNumber == 4) {
            image = reader.readString();
        }
        return fieldNumber >= 2 && fieldNumber <= 4;
    }
}
