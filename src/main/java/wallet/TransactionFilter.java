package wallet;

/** Which of a card's transactions the transactions screen lists: all of them or one kind. */
public enum TransactionFilter {
    ANY,
    TOP_UP,
    PAYMENT,
    FINE,
}
