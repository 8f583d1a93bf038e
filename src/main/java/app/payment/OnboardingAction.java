/*
 * Runs one of two side effects as an Action. Kind 0 logs the wallet onboarding analytics event and
 * stores the string form of true under ONBOARDING_WALLET_KEY in the profile store; every other
 * kind posts SHOW_PROGRESS with false to the owner.
 */
package app.payment;

import analytics.Analytics;
import io.reactivex.rxjava3.functions.Action;
import metrics.EventIds;
import app.passenger.events.ProfileStore;
import events.ProgressEvent;
import storage.OnboardingStorage;

public final class OnboardingAction implements Action{

    public final int kind;
    public final CheckoutViewModel owner;
    public OnboardingAction(CheckoutViewModel owner, int kind){
        this.kind=kind;
        this.owner = owner;
    }


    @Override
    public final void run() {
        switch (kind){
            case 0: {
                final int id = EventIds.ID;
                Analytics.logEvent("Wallet_Onboarding");
                OnboardingStorage storage = owner.onboardingStorage;
                String value = String.valueOf(true);
                ((ProfileStore) storage.store).putString("ONBOARDING_WALLET_KEY", value);
                return;
            }
            default:
                owner.postEvent(ProgressEvent.SHOW_PROGRESS, Boolean.FALSE);
        }
    }
}
