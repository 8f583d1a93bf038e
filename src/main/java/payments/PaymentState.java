package payments;

import selection.PaymentSelection;

/** What an order can be paid with now: the selected payment method and whether Apple Pay is available. */
public final class PaymentState {
    public final PaymentSelection selection;
    public final boolean applePayAvailable;

    public PaymentState(PaymentSelection selection, boolean applePayAvailable) {
        this.selection = selection;
        this.applePayAvailable = applePayAvailable;
    }
}
