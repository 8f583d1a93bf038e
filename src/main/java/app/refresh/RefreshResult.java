package app.refresh;

import app.holder.BaseHolder;

/** The answer of a card's refresh lookup in a payment repository; its payload is the card's payment.AppSettings. */
public final class RefreshResult extends BaseHolder {
    public RefreshResult(Object payload) {
        super(payload);
    }
}
