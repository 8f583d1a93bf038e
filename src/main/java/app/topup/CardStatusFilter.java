/*
 * Keeps, from a stream of mixed updates, only the status updates whose session equals the one
 * given at construction.
 */
package app.topup;

import io.reactivex.rxjava3.functions.Predicate;

import app.model.Card;
import registry.PaymentDetails;

/** Passes the payment status updates (registry.PaymentDetails) of one payment session. */
public final class CardStatusFilter implements Predicate {
    public final Card session;

    public CardStatusFilter(Card session) {
        this.session = session;
    }

    @Override
    public final boolean test(Object update) {
        // The instanceof test runs first, so updates of any other type are dropped rather than
        // failing the cast.
        return update instanceof PaymentDetails && this.session.equals(((PaymentDetails) update).session);
    }
}
