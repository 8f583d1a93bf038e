package app.messages;

import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 3095 (the app's own): the server's reply to a TopUpOptionsRequest: the payment types a wallet top-up is
 * offered by (app.registry.PaymentType2 names, field 2, in order) and the passenger's accounts, one a row over three
 * fields: its method (app.registry.PaymentDetails name, field 3), its id (field 4) and the currency it pays in (field 5);
 * and those of the accounts whose holder the server knows (field 6: the passenger's own account, as a Pix account named);
 * the smallest top-up the server takes, in the account's currency (field 7, none when 0).
 */
public final class TopUpOptionsResponse implements Message2 {
    public static final int ID = 3095;

    public List<String> types = new ArrayList<>();
    public List<String> methods = new ArrayList<>();
    public List<Card> accounts = new ArrayList<>();
    public List<String> currencies = new ArrayList<>();
    public List<Card> named = new ArrayList<>();
    public long minimum;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (String type : types) writer.writeStringField(2, type);
        for (String method : methods) writer.writeStringField(3, method);
        for (Card account : accounts) writer.writeGroup(4, typed, Card.class, account);
        for (String currency : currencies) writer.writeStringField(5, currency);
        for (Card account : named) writer.writeGroup(6, typed, Card.class, account);
        if (minimum > 0) writer.writeInt64(7, minimum);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> types.add(reader.readString());
            case 3 -> methods.add(reader.readString());
            case 4 -> accounts.add((Card) reader.readMessage(registry));
            case 5 -> currencies.add(reader.readString());
            case 6 -> named.add((Card) reader.readMessage(registry));
            case 7 -> minimum = reader.readLong();
            default -> {
                return false;
            }
        }
        return true;
    }
}
