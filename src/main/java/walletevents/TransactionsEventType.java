package walletevents;

/**
 * What the transactions screen reports, in this order (dispatched on the ordinal): closed, chose
 * a filter (payload: TransactionFilter), tapped a transaction (payload: Transaction), asked for
 * the card's action.
 */
public enum TransactionsEventType {
    CLOSE,
    FILTER_SELECTED,
    TRANSACTION_SELECTED,
    CARD_ACTION,
}
