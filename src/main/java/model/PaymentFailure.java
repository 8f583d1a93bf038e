package model;

/** One failure of a payment attempt: its code and the server's message, if any. */
public final class PaymentFailure {
    public final PaymentErrorCode code;
    public final String message;

    public PaymentFailure(PaymentErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }
}
