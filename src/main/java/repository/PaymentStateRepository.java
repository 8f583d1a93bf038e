package repository;

import state.PaymentStateStore;

/** Gives access to the payment state of the signed-in session. */
public final class PaymentStateRepository {
    public final PaymentStateStore store;

    public PaymentStateRepository(PaymentStateStore store) {
        this.store = store;
    }
}
