package tipsapi;

/** Asks the server to set the tip of an order (with its coupon, if any) to amount. */
public final class TipUpdate {
    public final Object orderId;
    public final String couponId;
    public final double amount;

    public TipUpdate(Object orderId, String couponId, double amount) {
        this.orderId = orderId;
        this.couponId = couponId;
        this.amount = amount;
    }
}
