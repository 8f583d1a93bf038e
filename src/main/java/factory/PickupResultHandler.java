package factory;

import com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows the pickup time screen the order summary opened (kind 8): receives the child's screen id
 * and opens the pickup time activity through the owner's activity router.
 */
public final class PickupResultHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public PickupResultHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        owner.activityRouter.open(PassengerPickupTimeActivity.class, screenId, TransitionType.FROM_BOTTOM);
    }
}
