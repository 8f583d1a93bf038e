package app.referral;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The passenger's referrals screen the side menu opens (shown by CustomerReferralsActivity). */
public final class ReferralsPresenter extends OrderScreen {
    public ReferralsPresenter(ScreenContext resources) {
        super(resources);
    }
}
