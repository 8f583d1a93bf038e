/*
 * Defers building a top-up payment screen: it holds the order id, session and account Single until
 * get runs, then builds the screen on the dependencies' resource holder.
 */
package app.payflow;

import java.util.function.Supplier;

import app.model.Card;
import app.registry.PaymentType2;
import factory.Dependencies;

import io.reactivex.rxjava3.core.Single;

/** Builds the screen of a top-up paid outside the app: kind 0 Fawry, kind 1 Pix. */
public final class ExternalPaymentFlow implements Supplier {
    public final Dependencies dependencies;
    public final String externalId;
    public final Card session;
    public final Single account;
    public final int kind;

    public ExternalPaymentFlow(Dependencies dependencies, String externalId, Card session, Single account, int kind) {
        this.dependencies = dependencies;
        this.externalId = externalId;
        this.session = session;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Only kind 1 picks Pix; kind 0 and any other kind produce a Fawry screen.
        PaymentType2 type = this.kind == 1 ? PaymentType2.BY_PIX : PaymentType2.BY_FAWRY;
        return new ExternalPaymentScreen(this.dependencies.resourceHolder, this.externalId, this.session, this.account, type);
    }
}
