package domain;

/** The answer to a submitted order: its id, or the error text. */
public final class SubmitResult {
    public final String orderId;
    public final String error;

    public SubmitResult(String orderId, String error) {
        this.orderId = orderId;
        this.error = error;
    }
}
