package dialogs;

import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;

import factory.Dependencies;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows an order screen that Dependencies opened from the trip-complete screen: receives the
 * screen's id and opens the activity hosting it; kind 6 slides the trip details in from the right,
 * kind 7 brings the trip rating (RatingPresenter) up from the bottom on the rate screen.
 */
public final class DialogResultHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public DialogResultHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object screenId) {
        switch (kind) {
            case 6:
                owner.activityRouter.open(PassengerTripInfoActivity.class, (Integer) screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 7:
                owner.activityRouter.open(PassengerRateTripActivity.class, (Integer) screenId, TransitionType.FROM_BOTTOM);
                return;
            default:
                throw new IllegalStateException("Unknown DialogResultHandler kind " + kind);
        }
    }
}
