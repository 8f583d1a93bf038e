package factory;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.passenger.view.PassengerEditStopsActivity;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerFaresActivity;
import com.lanviren.taxi.passenger.view.PassengerPickupDetailsActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a screen the order summary opened: receives the child's screen id and opens the activity
 * hosting it through the owner's activity router. Kind 3 the add-card form, 15 the payment
 * methods, 16 the stops, 20 the note to the driver, 22 a service class's details, 30 a route
 * point.
 */
public final class ScreenResultHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ScreenResultHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        switch (kind) {
            case 3:
                owner.activityRouter.open(AddCreditCardActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 15:
                owner.activityRouter.open(PassengerSelectPaymentActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 16:
                owner.activityRouter.open(PassengerEditStopsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 20:
                owner.activityRouter.open(PassengerPickupDetailsActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 22:
                owner.activityRouter.open(PassengerFaresActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            default:
                owner.activityRouter.open(PassengerEditWaypointsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
        }
    }
}
