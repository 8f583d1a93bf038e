package transactions;

import java.util.Map;

/** The transactions screen's list: the transactions by group, and whether there are any entries at all. */
public final class TransactionsState {
    public final Map transactions;
    public final boolean hasEntries;

    public TransactionsState(Map transactions, boolean hasEntries) {
        this.transactions = transactions;
        this.hasEntries = hasEntries;
    }
}
