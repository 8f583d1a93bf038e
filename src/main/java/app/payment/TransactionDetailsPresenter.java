package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

import transactions.Transaction;

/** The details of one wallet transaction, opened from the transactions list. */
public final class TransactionDetailsPresenter extends OrderScreen {
    public final Transaction transaction;

    public TransactionDetailsPresenter(ScreenContext resources, Transaction transaction) {
        super(resources);
        this.transaction = transaction;
    }
}
