package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 3203 (the app's own): asks the server to update the saved card with the id it saved it under (field 2) for
 * the payment gateways the card is paid through (field 3, repeated); the reply is an UpdateCardResponse.
 */
public final class UpdateCardRequest implements Message2 {
    public static final int ID = 3203;

    public String cardId;
    public List<String> gateways = new ArrayList<>();

    public UpdateCardRequest() {
    }

    public UpdateCardRequest(String cardId, List<?> gateways) {
        this.cardId = cardId;
        gateways.forEach(gateway -> this.gateways.add(String.valueOf(gateway)));
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeStringField(2, cardId);
        for (String gateway : gateways) writer.writeStringField(3, gateway);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                cardId = reader.readString();
                return true;
            case 3:
                gateways.add(reader.readString());
                return true;
            default:
                return false;
        }
    }
}
