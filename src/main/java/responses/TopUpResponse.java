package responses;

import model.Money;

/** The answer to a top-up: done, or not done and maybe needing a fee to be confirmed. */
public final class TopUpResponse {
    public final boolean completed;
    public final boolean feeRequired;
    public final Money fee;

    public TopUpResponse(boolean completed, boolean feeRequired, Money fee) {
        this.completed = completed;
        this.feeRequired = feeRequired;
        this.fee = fee;
    }
}
