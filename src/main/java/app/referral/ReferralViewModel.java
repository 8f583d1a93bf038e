/*
 * Referral screen presenter whose two data fields are public, not set by the constructor, and null
 * until assigned.
 */
package app.referral;

import presenter.ScreenPresenter;

import ui.ReferralStatusSource;
import state.StateHolder;
import app.core.AppContext;

public final class ReferralViewModel extends ScreenPresenter {
    public ReferralStatusSource referralStatus;
    public StateHolder referralRules;

    public ReferralViewModel(AppContext dependencyLookup) {
        super(dependencyLookup);
    }
}
