package navigation;

import app.payment.OnboardingPresenter;
import app.payment.TripsPresenter;
import app.payment.WalletPresenter2;
import app.referral.ReferralsPresenter;
import app.settings.SettingsPresenter;
import app.signup.ScreenController;

import factory.Dependencies;

import java.util.ArrayList;
import java.util.function.Supplier;

import transition.TransitionType;

/**
 * Builds a screen the side menu opens, by kind: 0 the referrals, 2 the profile (the account
 * screen), 3 the trips, 4 the saved cards, 5 the settings, 10 the wallet (as the root of its
 * flow, no wallet chosen yet), 11 the wallet onboarding. ScreenResultAction shows it.
 */
public final class OpenScreenAction implements Supplier {
    public final Dependencies owner;
    public final int kind;

    public OpenScreenAction(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        ScreenController screen;
        switch (kind) {
            case 0:
                screen = new ReferralsPresenter(owner.services);
                break;
            case 2:
                // The profile list (user info, documents), as the screen factory's kind 4 builds it.
                return new app.payment.ItemsPresenter(owner.router, 1);
            case 3:
                screen = new TripsPresenter(owner.services);
                break;
            case 4:
                // The payment gateway the session's preferences give (as the home's add-card row passes it); none offers no adding.
                app.model.Card gateway = ((app.messages.UserPreferences) app.core.AppServices.get().session.userPreferences).card;
                screen = new app.cards2.CardsPresenter(owner.services, gateway != null ? java.util.Collections.singletonList(gateway) : new ArrayList());
                break;
            case 5:
                screen = new SettingsPresenter(owner.services);
                break;
            case 10:
                screen = new WalletPresenter2(owner.services, true, null, null);
                break;
            case 11:
                // Mode 0 is the onboarding screen.
                screen = new OnboardingPresenter(owner.services, 0);
                screen.transition = TransitionType.FROM_BOTTOM;
                return screen;
            default:
                throw new IllegalArgumentException("OpenScreenAction: unknown kind " + kind);
        }
        screen.transition = TransitionType.RIGHT_TO_LEFT;
        return screen;
    }
}
