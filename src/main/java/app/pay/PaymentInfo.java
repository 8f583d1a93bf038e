package app.pay;

/** How a trip is paid, as the server last reported it: the order's payment holder (an app.messages.OrderHolder), or null. */
public final class PaymentInfo {
    public Object orderHolder;
}
