package app.fetch;

import app.holder.BaseHolder;

/** The answer of a card's fetch lookup in a payment repository; its payload is the card's payment.AppSettings. */
public final class FetchResult extends BaseHolder {
    public FetchResult(Object payload) {
        super(payload);
    }
}
