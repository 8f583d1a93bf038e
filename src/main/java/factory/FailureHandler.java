package factory;

import com.lanviren.taxi.passenger.view.CustomerBonusForDriverActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen of the order confirmation screen that Dependencies.open created: receives
 * the child's screen id and opens the activity hosting it. Kind 24 slides up the driver bonus
 * screen (app.payment.BonusPresenter), 6 slides in the payment method screen shown before an order is confirmed.
 */
public final class FailureHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public FailureHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        switch (kind) {
            case 24:
                owner.activityRouter.open(CustomerBonusForDriverActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 6:
                owner.activityRouter.open(PassengerSelectPaymentActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            default:
                throw new IllegalStateException("FailureHandler kind " + kind + " is not defined");
        }
    }
}
