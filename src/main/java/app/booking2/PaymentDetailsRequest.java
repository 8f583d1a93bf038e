package app.booking2;

import app.model.Card;
import app.model.GeoPoint;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Asks the server for the payment details of a tariff group on the tariff selection screen: where
 * the passenger is, and optionally the order, promo code, note, card and tariff they are for (null
 * when not given). Message 3240 (the app's own): the place (latitude field 2, longitude field 3) and the card (field 4, the
 * group's product) go; the reply is a PaymentDetailsResponse.
 */
public final class PaymentDetailsRequest implements Message2 {
    public static final int ID = 3240;

    public GeoPoint location;
    public Object order;
    public String promo;
    public String note;
    public Card card;
    public Object tariff;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (location != null) {
            writer.writeDouble(2, location.latitude);
            writer.writeDouble(3, location.longitude);
        }
        if (card != null) writer.writeGroup(4, typed, Card.class, card);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            location = new GeoPoint(reader.readDouble(), location == null ? 0 : location.longitude);
        } else if (fieldNumber == 3) {
            location = new GeoPoint(location == null ? 0 : location.latitude, reader.readDouble());
        } else if (fieldNumber == 4) {
            card = (Card) reader.readMessage(registry);
        }
        return fieldNumber >= 2 && fieldNumber <= 4;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("PaymentDetailsRequest{" + (options.isCollapsed() ? ".." : "location=" + location + ", card=" + card) + "}");
    }
}
