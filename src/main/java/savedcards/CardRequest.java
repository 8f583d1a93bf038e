package savedcards;

import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * Message 3210 (the app's own): asks the server for the link that shares an order's status (the order's id, field 2);
 * the reply is a CardResponse.
 */
public final class CardRequest implements Message2 {
    public static final int ID = 3210;

    public Card orderId;

    public CardRequest(Object orderId) {
        this.orderId = (Card) orderId;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (orderId != null) writer.writeGroup(2, typed, Card.class, orderId);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        orderId = (Card) reader.readMessage(registry);
        return true;
    }
}
