/*
 * Holds the passenger's documents from the server. Writing sends one nested DocumentRecord group
 * under field 2 per list entry, in list order. Reading appends each field-2 record as it arrives,
 * so the repeated field rebuilds the list; any other field number returns false.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 3147 (after DocumentsRequest's): the passenger's documents the server keeps (field 2, a DocumentRecord each). */
public final class DocumentsResponse implements Message2 {
    public static final int ID = 3147;

    /**
     * Starts empty, not null, so a reply without field 2 yields no documents and writeTo needs no
     * null check.
     */
    public List<DocumentRecord> documents = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (DocumentRecord document : documents) writer.writeGroup(2, typed, DocumentRecord.class, document);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        // A nested message of any other type fails this cast with a ClassCastException.
        documents.add((DocumentRecord) reader.readMessage(registry));
        return true;
    }
}
