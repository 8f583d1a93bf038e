package orderstatus;

import java.util.ArrayList;

import app.messages.OrderStatus;
import model.Money;
import orderdata.InstanceFare;

/**
 * How far an order is paid, as the order detail screen shows it: the payment state
 * (app.util.Helpers.paymentStateOf), its payments, the name of the card of the payment in
 * progress, the order status, the vendor's fee and the instance fare the cost came from (or null).
 */
public final class PaidStatus {
    /** The payment states paymentStateOf gives: nothing paid, paid, a payment processing, the last payment rejected. */
    public static final int NOT_PAID = 0;
    public static final int PAID = 1;
    public static final int PROCESSING = 2;
    public static final int REJECTED = 3;

    public final int paymentState;
    public final ArrayList payments;
    public final String activeCardName;
    public final OrderStatus status;
    public final Money vendorFee;
    public final InstanceFare instanceFare;

    public PaidStatus(int paymentState, ArrayList payments, String activeCardName, OrderStatus status, Money vendorFee,
            InstanceFare instanceFare) {
        this.paymentState = paymentState;
        this.payments = payments;
        this.activeCardName = activeCardName;
        this.status = status;
        this.vendorFee = vendorFee;
        this.instanceFare = instanceFare;
    }
}
