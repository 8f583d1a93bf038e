package app.paymentcache;

import app.payments.PaymentInfo;

/** A payment request remembered until expiresAt (epoch milliseconds). */
public final class PaymentRequest {
    public final PaymentInfo info;
    public final long expiresAt;

    public PaymentRequest(PaymentInfo info, long expiresAt) {
        this.info = info;
        this.expiresAt = expiresAt;
    }
}
