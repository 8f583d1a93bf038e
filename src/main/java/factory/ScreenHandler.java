package factory;

import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.passenger.view.CustomerTopUpByCouponActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created: receives the child's screen id and opens
 * the activity hosting it through the owner's activity router. Kind 5 opens an order's details, 7
 * the card top-up (TopUpPresenter), 12 the coupon top-up (CouponActivationPresenter), 18 the Pix account page (PlacesScreen), 4 the wallet,
 * the others the top-up and coupon pages.
 */
public final class ScreenHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ScreenHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        switch (this.kind) {
            case 5:
                this.owner.activityRouter.open(PassengerTripInfoActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 7:
                this.owner.activityRouter.open(TopUpActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 12:
                this.owner.activityRouter.open(CustomerTopUpByCouponActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 18:
                this.owner.activityRouter.open(PixDetailsActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            default:
                this.owner.activityRouter.open(CustomerWalletActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
        }
    }
}
