package paymentflow;

import app.time.Clock;

/** The payment flow screen; its card form rows read the time with clock. */
public final class PaymentFlowViewModel {
    public final Clock clock;

    public PaymentFlowViewModel(Clock clock) {
        this.clock = clock;
    }
}
