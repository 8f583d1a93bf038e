package transactions;

/** Keys of what the transactions screen shows: the transactions and the progress indicator. */
public enum TransactionsCommand {
    SHOW_TRANSACTIONS,
    SHOW_PROGRESS,
}
