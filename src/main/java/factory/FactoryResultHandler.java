package factory;

import com.lanviren.taxi.passenger.view.CustomerWalletActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created: receives the child's screen id and opens
 * the activity hosting it through the owner's activity router. Kind 20 (and any other) opens the
 * top-up start page from the bottom.
 */
public final class FactoryResultHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public FactoryResultHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        this.owner.activityRouter.open(CustomerWalletActivity.class, screenId, TransitionType.FROM_BOTTOM);
    }
}
