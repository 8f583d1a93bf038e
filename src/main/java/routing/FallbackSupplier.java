package routing;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import factory.Dependencies;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created: receives the child's screen id and opens
 * the activity hosting it through the owner's activity router. Kinds 9 and 19 (and any other: Add a card on
 * Choose how to pay, for an order and for a trip) open the add-card page from the bottom.
 */
public final class FallbackSupplier implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public FallbackSupplier(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        this.owner.activityRouter.open(AddCreditCardActivity.class, screenId, TransitionType.FROM_BOTTOM);
    }
}
