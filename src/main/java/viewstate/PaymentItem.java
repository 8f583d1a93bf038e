package viewstate;

import model.Money;
import model.PaymentType;

/** A row of a trip's payments list: how it was paid (null for the total row), the amount, and the card's title for card payments. */
public final class PaymentItem {
    public final PaymentType type;
    public final Money amount;
    public final String cardTitle;

    public PaymentItem(PaymentType type, Money amount, String cardTitle) {
        this.type = type;
        this.amount = amount;
        this.cardTitle = cardTitle;
    }
}
