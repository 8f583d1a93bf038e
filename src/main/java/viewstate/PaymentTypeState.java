package viewstate;

import model.PaymentType;

/** The payment method the trip-complete screen shows: its type, its title (null without a method) and the card's brand (null unless paid by card). */
public final class PaymentTypeState {
    public final PaymentType type;
    public final String title;
    public final Object brand;

    public PaymentTypeState(PaymentType type, String title, Object brand) {
        this.type = type;
        this.title = title;
        this.brand = brand;
    }
}
