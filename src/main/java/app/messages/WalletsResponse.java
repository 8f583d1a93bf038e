/*
 * Carries the passenger's wallets and their balances as two parallel lists: readField appends
 * field-2 entries to wallets and field-3 entries to balances, and writeTo writes all wallets
 * before any balance.
 */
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
 * Message 3026 (after WalletsRequest's): the server's reply to a WalletsRequest: the passenger's wallets by id (field 2)
 * and, the app's own choice, each wallet's balance (field 3, model.Money, in the wallets' order).
 */
public final class WalletsResponse implements Message2 {
    public static final int ID = 3026;

    /**
     * Both lists stay null until their first field is read; nothing checks that their sizes match,
     * so a balance pairs with a wallet only by position.
     */
    public List<Card> wallets;
    public List<Money> balances;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (wallets != null) for (Card wallet : wallets) writer.writeGroup(2, typed, Card.class, wallet);
        // A null balances list writes no field 3, while the wallets are still written.
        if (balances != null) for (Money balance : balances) writer.writeGroup(3, typed, Money.class, balance);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        // Field 3 is tested first; each branch creates its own list on first use, so the two
        // fields may arrive interleaved.
        if (fieldNumber == 3) {
            if (balances == null) balances = new ArrayList<>();
            balances.add((Money) reader.readMessage(registry));
            return true;
        }
        if (fieldNumber != 2) {
            return false;
        }
        if (wallets == null) wallets = new ArrayList<>();
        wallets.add((Card) reader.readMessage(registry));
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("WalletsResponse{");
        out.append(options.isCollapsed() ? ".." : "wallets=" + wallets + ", balances=" + balances);
        out.append("}");
    }
}
