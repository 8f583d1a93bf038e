package factory;

import com.lanviren.taxi.passenger.view.CustomerReferralsActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created for a tapped menu item: receives the child's
 * screen id and opens the activity hosting it. Kind 0: the referral program.
 */
public final class ItemResultHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ItemResultHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        this.owner.activityRouter.open(CustomerReferralsActivity.class, (Integer) obj, TransitionType.RIGHT_TO_LEFT);
    }
}
