package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 3206 (the app's own, after SavedCardsRequest's): the passenger's saved cards the server keeps, one a row over
 * four fields: the id it saved the card under (field 2), its type (registry.CardType code, field 3), the last digits of
 * its number (field 4) and its expiry as "MMYY" (field 5, empty when the server keeps none); then, as SavedCardResponse
 * gives them, whether paying with it needs its CVV typed (field 6) and the key the CVV is encrypted under: its id (field 7)
 * and its public key (field 8, Base64 X.509 text), both empty when the card has none.
 */
public final class SavedCardsResponse implements Message2 {
    public static final int ID = 3206;

    public List<String> ids = new ArrayList<>();
    public List<String> types = new ArrayList<>();
    public List<String> lastDigits = new ArrayList<>();
    public List<String> expiries = new ArrayList<>();
    public List<Boolean> cvvRequired = new ArrayList<>();
    public List<String> keyIds = new ArrayList<>();
    public List<String> keys = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (String id : ids) writer.writeStringField(2, id);
        for (String type : types) writer.writeStringField(3, type);
        for (String digits : lastDigits) writer.writeStringField(4, digits);
        for (String expiry : expiries) writer.writeStringField(5, expiry);
        for (boolean required : cvvRequired) writer.writeBool(6, required);
        for (String keyId : keyIds) writer.writeStringField(7, keyId);
        for (String key : keys) writer.writeStringField(8, key);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> ids.add(reader.readString());
            case 3 -> types.add(reader.readString());
            case 4 -> lastDigits.add(reader.readString());
            case 5 -> expiries.add(reader.readString());
            case 6 -> cvvRequired.add(reader.readBoolean());
            case 7 -> keyIds.add(reader.readString());
            case 8 -> keys.add(reader.readString());
            default -> {
                return false;
            }
        }
        return true;
    }
}
