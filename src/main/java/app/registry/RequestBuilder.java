package app.registry;

import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * A request about one saved card (sent through ApiService.execute): it carries only the card. Message 3100 (the app's
 * own, as its field): the card session (field 2) whose page (a top-up's 3-D Secure check) the passenger went through.
 */
public final class RequestBuilder implements Message2 {
    public static final int ID = 3100;

    public Card card;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (card != null) writer.writeGroup(2, typed, Card.class, card);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        card = (Card) reader.readMessage(registry);
        return true;
    }
}
