package app.model2;

import app.holder.BaseHolder;

/** The answer of a card's status lookup in a payment repository; its payload is the card's payment.AppSettings. */
public final class StatusResult extends BaseHolder {
    public StatusResult(Object payload) {
        super(payload);
    }
}
