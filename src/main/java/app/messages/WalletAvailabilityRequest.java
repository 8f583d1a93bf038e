package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import model.Money;

/**
 * Message 3220 (the app's own): asks which of the passenger's wallets can pay for a trip of the given prices (field 2,
 * model.Money: the selected class's rates); the reply is a WalletAvailabilityResponse.
 */
public final class WalletAvailabilityRequest implements Message2 {
    public static final int ID = 3220;

    public List<Money> prices = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (Money price : prices) writer.writeGroup(2, typed, Money.class, price);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        prices.add((Money) reader.readMessage(registry));
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("WalletAvailabilityRequest{" + (options.isCollapsed() ? ".." : "prices=" + prices) + "}");
    }
}
