package factory;

import com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created: receives the child's screen id and opens
 * the activity hosting it. Kind 4 slides up the pickup time screen of the order confirmation.
 */
public final class FallbackHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public FallbackHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        if (kind != 4) {
            throw new IllegalStateException("FallbackHandler kind " + kind + " is not defined");
        }
        owner.activityRouter.open(PassengerPickupTimeActivity.class, screenId, TransitionType.FROM_BOTTOM);
    }
}
