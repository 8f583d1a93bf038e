/*
 * Opens the activity that hosts a side-menu screen once that screen's id arrives. The kind fixed
 * at construction picks the activity class, and accept hands that class, the received id and a
 * transition to the owner's activity router. Every kind slides in from the right except the wallet
 * onboarding, which rises from the bottom. Any kind other than the eight listed throws.
 */
package navigation;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.passenger.view.CustomerAboutWalletActivity;
import com.lanviren.taxi.passenger.view.CustomerReferralsActivity;
import com.lanviren.taxi.passenger.view.CustomerSettingsActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerProfileActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import factory.Dependencies;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a screen the side menu opened: receives the child's screen id and opens the activity
 * hosting it through the owner's activity router. Kind 7 the referrals, 11 the profile, 12 the
 * trips, 13 the saved cards, 15 the payment setup (add a card), 16 the settings, 26 the wallet,
 * 27 the wallet onboarding.
 */
public final class ScreenResultAction implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ScreenResultAction(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming value must be an Integer; any other type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        int screenId = (Integer) obj;
        // Each case returns right after opening, so exactly one activity opens per accepted id.
        switch (kind) {
            case 7:
                owner.activityRouter.open(CustomerReferralsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 11:
                owner.activityRouter.open(PassengerProfileActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 12:
                owner.activityRouter.open(PassengerTripsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 13:
                owner.activityRouter.open(CreditCardsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 15:
                owner.activityRouter.open(AddCreditCardActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 16:
                owner.activityRouter.open(CustomerSettingsActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            case 26:
                owner.activityRouter.open(CustomerWalletActivity.class, screenId, TransitionType.RIGHT_TO_LEFT);
                return;
            // The onboarding uses FROM_BOTTOM, matching the transition OpenScreenAction's kind 11
            // sets on that screen.
            case 27:
                owner.activityRouter.open(CustomerAboutWalletActivity.class, screenId, TransitionType.FROM_BOTTOM);
                return;
            // An unknown kind is caught only when an id arrives, not at construction, so a wrong
            // kind surfaces on first use.
            default:
                throw new IllegalArgumentException("ScreenResultAction: unknown kind " + kind);
        }
    }
}
