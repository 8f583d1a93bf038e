package app.query;

import app.holder.BaseHolder;

/** The answer of a card's query lookup in a payment repository; its payload is the card's payment.AppSettings. */
public final class QueryResult extends BaseHolder {
    public QueryResult(Object payload) {
        super(payload);
    }
}
