package model;

/** Data of a payment method to be saved: its kind and the token the payment provider gave. */
public final class PaymentData {
    public final PaymentType type;
    public final String token;

    public PaymentData(PaymentType type, String token) {
        this.type = type;
        this.token = token;
    }
}
