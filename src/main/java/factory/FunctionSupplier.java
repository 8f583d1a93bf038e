package factory;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.passenger.view.PassengerDefaultTipActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created: receives the child's screen id and opens
 * the activity hosting it through the owner's activity router. Kind 21 fades in the wallet's top-
 * up types to pick from (SelectTopUpMethodActivity, whose views ResultExtractor 15 and 16 read), 28 and 1 the payment choices, 8 the default tip (SessionController mode 1).
 */
public final class FunctionSupplier implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public FunctionSupplier(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        switch (this.kind) {
            case 21:
                this.owner.activityRouter.open(SelectTopUpMethodActivity.class, screenId, TransitionType.FADE);
                return;
            case 28:
                this.owner.activityRouter.open(PassengerSelectPaymentActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 8:
                this.owner.activityRouter.open(PassengerDefaultTipActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            default:
                this.owner.activityRouter.open(PassengerSelectPaymentActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
        }
    }
}
