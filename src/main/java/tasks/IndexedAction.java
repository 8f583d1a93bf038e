package tasks;

import app.booking.filter.OrderStream;
import app.messages.PaymentMethodKind;
import app.payment.methods.PaymentMethodsPresenter;

import java.util.Collections;
import java.util.Set;

/**
 * A change of an order to run (batched) on its stream, chosen by kind. Kind 24 (owner a
 * PaymentMethodsPresenter, cards the saved cards a card payment may use or null, value the chosen
 * PaymentMethodKind): makes the method the order's payment method, with those cards.
 */
public final class IndexedAction implements Runnable {
    public final Object owner;
    public final Set cards;
    public final Object value;
    public final int kind;

    public IndexedAction(Object owner, Set cards, Object value, int kind) {
        this.owner = owner;
        this.cards = cards;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 24) {
            throw new IllegalStateException("IndexedAction kind " + kind + " is not defined");
        }
        OrderStream order = ((PaymentMethodsPresenter) owner).args;
        // The cards go first, so whoever hears of the new method finds its cards already set.
        order.paymentCards = cards != null ? cards : Collections.emptySet();
        order.paymentMethods.onNext(Collections.singletonList((PaymentMethodKind) value));
    }
}
