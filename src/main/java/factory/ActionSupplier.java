package factory;

import com.lanviren.taxi.passenger.view.CustomerWalletActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created: receives the child's screen id and opens
 * the activity hosting it through the owner's activity router. Kind 28 (and any other) opens the
 * wallet sliding in from the right.
 */
public final class ActionSupplier implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ActionSupplier(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        this.owner.activityRouter.open(CustomerWalletActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
    }
}
