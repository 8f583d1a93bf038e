package factory;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a card screen that Dependencies.open created: receives the screen id and opens the
 * activity hosting it through the owner's activity router. Kind 0 (and any other): the add-card
 * page, coming in from the bottom.
 */
public final class DependencyMapper implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public DependencyMapper(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        this.owner.activityRouter.open(AddCreditCardActivity.class, (Integer) obj, TransitionType.TO_BOTTOM);
    }
}
