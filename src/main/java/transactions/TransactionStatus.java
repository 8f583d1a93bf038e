package transactions;

/** The state of a wallet transaction; the transaction list groups rows and picks icons by ordinal. */
public enum TransactionStatus {
    COMPLETED,
    REFILL,
    TRANSFER,
    FAILED,
    AUTHORIZATION
}
