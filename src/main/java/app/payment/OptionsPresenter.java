package app.payment;

import java.util.ArrayList;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/**
 * The passenger's coupons (the wallet menu's COUPONS, on CustomerCouponsActivity): options are the coupons the server
 * gives (coupon.Coupon), shown with SHOW_COUPONS (CallbackConsumer 14) once loaded, and the one chosen is shown as the
 * selected one.
 */
public final class OptionsPresenter extends OrderScreen {
    public final ArrayList options;

    public OptionsPresenter(ScreenContext resources, ArrayList options) {
        super(resources);
        this.options = options;
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.add(app.startup.App.instance.mainComponent.loadCoupons().observeOn(app.rx.MainSchedulers.mainThread)
                .doOnSuccess(coupons -> {
                    options.clear();
                    options.addAll(coupons);
                })
                .subscribe(new app.topup.CallbackConsumer(this, 14), error -> tracker.error(error)));
    }

    /** The coupon chosen: the list again, with it selected. */
    public void choose(Object coupon) {
        update(app.screens.CouponsAction.SHOW_COUPONS, new app.screens.CouponsInfo(options, coupon, null));
    }
}
