package app.referral;

import app.context.ScreenContext;
import app.di.AppComponent;
import app.inject.PaymentSelectionPresenter;
import app.messages.ReferralsRequest;
import app.order.flow.OrderScreen;
import app.rx.MainSchedulers;

/**
 * The passenger's referrals screen the side menu opens (shown by CustomerReferralsActivity): its view is the referral
 * variant of the payment selection presenter; once started it asks the server for the passenger's referral codes and
 * the app's link (ReferralsRequest, the app's own) and sends the answer to its view (SHOW_REFERRALS).
 */
public final class ReferralsPresenter extends OrderScreen {
    /** The referral view: PaymentSelectionPresenter's referral variant (its variant 2). */
    public PaymentSelectionPresenter view;

    public ReferralsPresenter(ScreenContext resources) {
        super(resources);
    }

    @Override
    public void initDependencies(AppComponent component) {
        view = new PaymentSelectionPresenter(((AppComponent) component.parent).getAccountManager(), 2);
    }

    @Override
    public void onStart() {
        super.onStart();
        ReferralsRequest request = new ReferralsRequest();
        request.installation = host.growthSession.installationId == null ? null : host.growthSession.installationId.toString();
        disposables.add(host.growthSession.request(request).observeOn(MainSchedulers.mainThread)
                .subscribe(answer -> emit(Command.SHOW_REFERRALS, answer), error -> eventTracker.error("Referrals not loaded.", error)));
    }

    /** What the screen tells its view. */
    public enum Command {
        /** Payload: the server's ReferralsResponse. */
        SHOW_REFERRALS
    }
}
