package payments;

import app.model.Payment;

/** A change of one payment of an order, as the server announces it: the order's id and the payment as it stands now. */
public final class PaymentUpdate {
    public final Object orderId;
    public final Payment payment;

    public PaymentUpdate(Object orderId, Payment payment) {
        this.orderId = orderId;
        this.payment = payment;
    }
}
