package app.messages;

/** Whether a wallet transaction put money in (CREDIT) or took it out (DEBIT). */
public enum TransactionDirection {
    DEBIT,
    CREDIT
}
