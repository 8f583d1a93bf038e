package app.outcome;

import com.lanviren.taxi.passenger.view.CustomerWalletActivity;

import factory.Dependencies;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows the top-up confirmation screen that Dependencies.open created: receives its screen id and
 * opens the wallet activity hosting it through the owner's activity router. Kind 0 is the wallet
 * top-up confirmation, which slides in from the right as the screen asks.
 */
public final class ConfirmResultMapper implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ConfirmResultMapper(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        switch (this.kind) {
            case 0:
                this.owner.activityRouter.open(CustomerWalletActivity.class, screenId, TransitionType.LEFT_TO_RIGHT);
                return;
            default:
                throw new IllegalArgumentException("ConfirmResultMapper: unknown kind " + kind);
        }
    }
}
