/*
 * Holds one wallet history row; the constructor stores each argument unchanged in its same-named
 * final field, with no checks.
 */
package entries;

import app.messages.TransactionCategory;
import app.messages.TransactionDirection;
import app.model.Card;
import model.Money;

/** One row of the wallet history, built from a transaction. */
public final class HistoryEntry {
    public final Card card;
    /**
     * Two amounts are kept side by side and paired by argument position, so swapped arguments
     * silently swap them.
     */
    public final Money originalMoney;
    public final Money money;
    /**
     * Chooses how the row is shown and filtered (see HistoryEntryType).
     */
    public final HistoryEntryType type;
    public final TransactionCategory category;
    public final TransactionDirection direction;
    public final long createdAt;
    public final String comment;

    public HistoryEntry(Card card, Money originalMoney, Money money, HistoryEntryType type,
            TransactionCategory category, TransactionDirection direction, long createdAt, String comment) {
        this.card = card;
        this.originalMoney = originalMoney;
        this.money = money;
        this.type = type;
        this.category = category;
        this.direction = direction;
        this.createdAt = createdAt;
        this.comment = comment;
    }
}
