package transactions;

/** Keys of what the transactions screen shows: the transactions, the progress indicator and the filters (FilterState). */
public enum TransactionsCommand {
    SHOW_TRANSACTIONS,
    SHOW_PROGRESS,
    SET_FILTER,
}
