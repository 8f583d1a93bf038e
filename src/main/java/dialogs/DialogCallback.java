package dialogs;

import com.lanviren.taxi.android.presentation.EmergencyActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import factory.Dependencies;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a choice screen that Dependencies opened from the trip or trip-complete screen: receives the
 * screen's id and opens its activity from the bottom; kind 26 the SOS number choice (the
 * emergency screen), kind 27 the payment method choice.
 */
public final class DialogCallback implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public DialogCallback(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object screenId) {
        switch (kind) {
            case 26:
                owner.activityRouter.open(EmergencyActivity.class, (Integer) screenId, TransitionType.FROM_BOTTOM);
                return;
            case 27:
                owner.activityRouter.open(PassengerSelectPaymentActivity.class, (Integer) screenId, TransitionType.FROM_BOTTOM);
                return;
            default:
                throw new IllegalStateException("Unknown DialogCallback kind " + kind);
        }
    }
}
