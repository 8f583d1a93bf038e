package app.messages;

import app.model.Card;

/**
 * One wallet transaction: the order (card) it belongs to, its amount in the wallet's currency,
 * the amount as originally charged, what it was for and which way the money went.
 */
public final class Transaction {
    public Card card;
    public long amount;
    public String currency;
    public long originalAmount;
    public String originalCurrency;
    public TransactionCategory category;
    public TransactionDirection direction;
    public long createdAt;
    public String comment;
}
