package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.registry.OperationResult;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3081 (after DeleteCardRequest's): how the deletion went, an OperationResult by its ordinal
 * (field 2): OK when the server dropped the card, CARD_HAS_ACTIVE_PAYMENTS when a payment with it is
 * still in progress, ERROR otherwise.
 */
public final class DeleteCardResponse implements Message2 {
    public static final int ID = 3081;

    public OperationResult result = OperationResult.ERROR;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeInt32(2, result.ordinal());
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        result = OperationResult.values()[reader.readInt()];
        return true;
    }
}
