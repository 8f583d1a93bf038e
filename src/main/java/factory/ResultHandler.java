package factory;

import app.payment.TripConfig;
import app.startup.App;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.passenger.view.CustomerAboutWalletActivity;
import com.lanviren.taxi.passenger.view.CustomerCouponsActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerCancelOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that Dependencies.open created: receives the child's screen id and opens
 * the activity hosting it through the owner's activity router. Kind 0 fades in the trip payment
 * filter, 14 the map picker, 17 the trip details, 20 the profile's documents, 22 its user info, 23 the payment options (menu items), 16 the order's cancel page, and 5 and 29
 * the wallet's top-up, coupon and mobile-wallet pages; 1 the top-up page (the wallet page's Top up), 3 the Fawry and Pix top-ups' code page, 2 the mobile money page; 6 the add-card page (home's Add a card), 8 the preorder
 * time picker, 9 the onboarding screens (the wallet onboarding, about the wallet, and the payment onboarding
 * before it), 21 the wallet top-up's 3-D Secure page and
 * 30 the trip's chat with the driver slide up; 10 an order's coupons and 18 the coupon code it asks for (the trip's details on the
 * order's details page)
 * come in from the right, as 15, the coupons page Change coupon opens.
 */
public final class ResultHandler implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ResultHandler(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int screenId = (Integer) obj;
        switch (this.kind) {
            case 0:
                this.owner.activityRouter.open(PassengerSelectPaymentActivity.class, screenId, TransitionType.FADE);
                return;
            case 6:
                this.owner.activityRouter.open(AddCreditCardActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 8:
                this.owner.activityRouter.open(PassengerPickupTimeActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 9:
                this.owner.activityRouter.open(CustomerAboutWalletActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 21:
                this.owner.activityRouter.open(Card3DSecureActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 30:
                this.owner.activityRouter.open(ChatActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 1:
                this.owner.activityRouter.open(com.lanviren.taxi.android.presentation.topup.TopUpActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 3:
                this.owner.activityRouter.open(PaymentWithCodeActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 2:
                this.owner.activityRouter.open(com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity.class, screenId,
                        TransitionType.FROM_BOTTOM);
                return;
            case 14:
                this.owner.activityRouter.open(PassengerSelectOnMapActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 17:
                this.owner.activityRouter.open(PassengerTripInfoActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 20:
                this.owner.activityRouter.open(DocumentsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 22:
                this.owner.activityRouter.open(UserInfoActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 16:
                this.owner.activityRouter.open(PassengerCancelOrderActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            case 18:
                // the trip screen's Trip details (TripConfig) show on the order's details page; any other screen of kind 18
                // (the coupons page's code prompt, OrderListPresenter) falls through on purpose to the coupons page
                if (App.instance.controllerCache.controllers.values().stream()
                        .anyMatch(c -> c instanceof TripConfig && ((TripConfig) c).screenId == screenId)) {
                    this.owner.activityRouter.open(PassengerTripInfoActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                    return;
                }
            case 10:
            case 15:
                this.owner.activityRouter.open(CustomerCouponsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 23:
                this.owner.activityRouter.open(PassengerSelectPaymentActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            default:
                this.owner.activityRouter.open(CustomerWalletActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
        }
    }
}
