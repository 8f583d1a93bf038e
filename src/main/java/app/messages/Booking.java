package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

import model.Money;

/**
 * Message 229, made by MessageFactory4(5): a booked trip's record. Only the fields the app reads are known:
 * status (2), fare (3) and price (4), all optional.
 */
public final class Booking implements Message2 {
    public OrderStatus status;
    public Money fare;
    public Money price;

    @Override
    public int getId() {
        return 229;
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // An unknown code gives null.
                status = OrderStatus.fromCode(reader.readInt());
                return true;
            case 3:
                fare = (Money) reader.readMessage(registry);
                return true;
            case 4:
                price = (Money) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (status != null) {
            writer.writeEnum(2, status.code);
        }
        if (fare != null) {
            writer.writeGroup(3, typed, typed ? Money.class : null, fare);
        }
        if (price != null) {
            writer.writeGroup(4, typed, typed ? Money.class : null, price);
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        if (options.isCollapsed()) {
            out.append("Booking{..}");
            return;
        }
        out.append("Booking{status=").append(String.valueOf(status));
        out.append(", fare=");
        describeMoney(fare, out, options);
        out.append(", price=");
        describeMoney(price, out, options);
        out.append("}");
    }

    private static void describeMoney(Money money, TextBuilder out, PrintOptions options) {
        if (money == null) {
            out.append("null");
        } else {
            money.describe(out, options);
        }
    }
}
