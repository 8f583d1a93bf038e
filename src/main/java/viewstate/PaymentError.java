package viewstate;

import model.Money;

/**
 * A payment failure as the trip-complete screen shows it: the amount paid so far, the kind of
 * message (1: the payment failed, 3: the card was rejected) and the rejected card's title, or null.
 */
public final class PaymentError {
    public final Money paidAmount;
    public final int kind;
    public final String cardTitle;

    public PaymentError(Money paidAmount, int kind, String cardTitle) {
        this.paidAmount = paidAmount;
        this.kind = kind;
        this.cardTitle = cardTitle;
    }
}
