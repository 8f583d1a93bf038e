/*
 * Carries the wallet transaction list back from the server: readField decodes each field-2 entry
 * as a nested message and appends it, and writeTo writes each back as a field-2 group in list
 * order.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 3092 (the app's own): the server's reply to a WalletTransactionsRequest: the passenger's wallet transactions (field 2), oldest first. */
public final class WalletTransactionsResponse implements Message2 {
    public static final int ID = 3092;

    /**
     * Starts empty, so reading and writing need no null check.
     */
    public List<WalletTransaction> transactions = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (WalletTransaction transaction : transactions) writer.writeGroup(2, typed, WalletTransaction.class, transaction);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        // Returning false leaves other field numbers to the caller.
        if (fieldNumber != 2) {
            return false;
        }
        transactions.add((WalletTransaction) reader.readMessage(registry));
        return true;
    }
}
