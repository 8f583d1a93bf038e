package holders;

import paymentmethods.PaymentMethod;

/** A payment method with its title and what it pays with (value: a paymentmethods.CardDetails for a card). */
public final class PaymentMethodHolder implements PaymentMethod {
    public final String title;
    public final Object value;

    public PaymentMethodHolder(String title, Object value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
