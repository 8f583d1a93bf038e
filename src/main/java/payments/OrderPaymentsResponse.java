package payments;

import app.model.Payment;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.ArrayList;

import model.PaymentType;

/**
 * Message 3061 (the id after OrderPaymentsRequest's): the server's reply about an order's payments: its
 * payments (field 2, each a Payment), or the payment type the order is to be paid with now (field 3, a
 * PaymentType value; none while it has none) and whether Apple Pay can pay it (field 4), with, for a
 * card, the saved card it is to be paid with (field 5, a Card id).
 */
public final class OrderPaymentsResponse implements Message2 {
    public static final int ID = 3061;

    public final ArrayList<Payment> payments = new ArrayList<>();
    public PaymentType method;
    public boolean applePayAvailable;
    public app.model.Card card;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (Payment payment : payments) writer.writeGroup(2, typed, Payment.class, payment);
        if (method != null) writer.writeEnum(3, method.value);
        if (applePayAvailable) writer.writeBool(4, true);
        if (card != null) writer.writeGroup(5, typed, app.model.Card.class, card);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                payments.add((Payment) reader.readMessage(registry));
                return true;
            case 3:
                method = PaymentType.fromValue(reader.readInt());
                return true;
            case 4:
                applePayAvailable = reader.readBoolean();
                return true;
            case 5:
                card = (app.model.Card) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("OrderPaymentsResponse{");
        out.append(options.isCollapsed() ? ".." : "payments=" + payments + ", method=" + method + ", applePayAvailable=" + applePayAvailable + ", card=" + card);
        out.append("}");
    }
}
