package messages;

import app.messages.Payload;

/** The answer to a price estimate: the estimate when it succeeded, else the error it carries. */
public final class EstimateResponse {
    public final boolean success;
    public final Object estimate;
    public final Payload error;

    public EstimateResponse(boolean success, Object estimate, Payload error) {
        this.success = success;
        this.estimate = estimate;
        this.error = error;
    }
}
