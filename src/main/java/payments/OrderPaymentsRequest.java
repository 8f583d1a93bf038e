package payments;

/**
 * Asks the server about an order's payments: with state false the reply is the list of its
 * payments (app.model.Payment), with state true it is what the order can be paid with now
 * (a payments.PaymentState).
 */
public final class OrderPaymentsRequest {
    public final Object orderId;
    public final boolean state;

    public OrderPaymentsRequest(Object orderId, boolean state) {
        this.orderId = orderId;
        this.state = state;
    }
}
