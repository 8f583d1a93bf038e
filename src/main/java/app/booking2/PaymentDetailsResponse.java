package app.booking2;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import model.Money;

/**
 * Message 3241 (the app's own): the reply to a PaymentDetailsRequest: what a trip of the group's product costs at the place, a
 * kilometre (field 2); none where it is not priced there.
 */
public final class PaymentDetailsResponse implements Message2 {
    public static final int ID = 3241;

    public Money pricePerKilometer;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (pricePerKilometer != null) writer.writeGroup(2, typed, Money.class, pricePerKilometer);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        pricePerKilometer = (Money) reader.readMessage(registry);
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("PaymentDetailsResponse{" + (options.isCollapsed() ? ".." : "pricePerKilometer=" + pricePerKilometer) + "}");
    }
}
