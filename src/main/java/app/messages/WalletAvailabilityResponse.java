package app.messages;

import app.model.Card;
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
 * Message 3221: the reply to a WalletAvailabilityRequest: the passenger's wallets by id (field 2) and what each lacks to
 * pay the trip (field 3, model.Money in the wallets' order; zero for a wallet that can pay).
 */
public final class WalletAvailabilityResponse implements Message2 {
    public static final int ID = 3221;

    public List<Card> wallets = new ArrayList<>();
    public List<Money> lacking = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (Card wallet : wallets) writer.writeGroup(2, typed, Card.class, wallet);
        for (Money money : lacking) writer.writeGroup(3, typed, Money.class, money);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            wallets.add((Card) reader.readMessage(registry));
        } else if (fieldNumber == 3) {
            lacking.add((Money) reader.readMessage(registry));
        }
        return fieldNumber == 2 || fieldNumber == 3;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("WalletAvailabilityResponse{" + (options.isCollapsed() ? ".." : "wallets=" + wallets + ", lacking=" + lacking) + "}");
    }
}
