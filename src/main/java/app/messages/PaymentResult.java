package app.messages;

/**
 * Values start at 1, so no constant has the value 0.
 */
public enum PaymentResult {
    SUCCEEDED(1),
    FAILED(2),
    NOT_ENOUGH_CREDIT(3),
    SWITCHING_SUBSCRIPTION(4);

    public final int value;

    PaymentResult(int value) {
        this.value = value;
    }
}
