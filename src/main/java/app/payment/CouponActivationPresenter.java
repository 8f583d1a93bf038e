package app.payment;

import dto.CouponValidationRequest;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import java.util.Objects;

import model.Identifier;

/**
 * Presenter for the screen that activates one wallet coupon. Construction logs the activation
 * start, so each new presenter counts once.
 */
public final class CouponActivationPresenter extends app.order.flow.OrderScreen {
    public repository.CouponComponent couponComponent;
    public dialogs.DialogManager dialogManager;
    public String couponCode;
    public Boolean activated;
    public final wallet.Coupon coupon;

    public CouponActivationPresenter(app.context.ScreenContext navigator, wallet.Coupon coupon) {
        super(navigator);
        int level = tracking.TrackingConfig.level;
        analytics.Analytics.logEvent("Wallet_CouponActivationStart");
        this.coupon = coupon;
        screenKey = new common.ScreenKey(13);
    }

    @Override
    public final void inject(di.AppComponent appComponent) {
        ui.ThemeProvider themeProvider = ((di.AppComponent) appComponent.rootComponent).themeProvider();
        checks.Preconditions.checkNotNull(themeProvider);
        views.ViewBinder binder = new views.ViewBinder(themeProvider, 13);
        localization.Strings strings = binder.strings();
        couponview.CouponActivationView view = (couponview.CouponActivationView) binder.view;
        view.closeButton.setIcon(binder.icons.get("CROSS"));
        String closeDescription = binder.stringsSource.current().couponCodeLabel();
        view.closeButton.setContentDescription(closeDescription);
        String title = strings.activateCouponTitle();
        view.titleLabel.setText(title);
        String codeHint = strings.couponCodeLabel();
        widgets.TextInput codeInput = view.codeInput;
        codeInput.setHint(codeHint);
        codeInput.setInputType(289);
        String activateText = strings.activate();
        widgets.Button activateButton = view.activateButton;
        activateButton.setText(activateText);
        // Activate stays disabled until a code event reports text.
        activateButton.setEnabled(false);
        viewBinder = binder;
        couponComponent = appComponent.couponComponent();
        dialogs.DialogManager manager = ((com.google.firebase.messaging.q_2) appComponent.dialogComponent).d();
        checks.Preconditions.checkNotNull(manager);
        dialogManager = manager;
    }

    /**
     * Ordinal 0 closes, 1 records the typed code, 2 validates and activates; other ordinals are
     * ignored.
     */
    @Override
    public final void onEvent(ui.ViewEvent event) {
        ui.ViewEvent couponEvent = (uievents.CouponEvent) event;
        int ordinal = ((uievents.CouponEventType) couponEvent.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    int level = tracking.TrackingConfig.level;
                    analytics.Analytics.logEvent("Wallet_CouponActivationValidation");
                    wallet.Coupon coupon = this.coupon;
                    // A presenter built with a null coupon throws here, before any request is
                    // sent.
                    Objects.requireNonNull(coupon);
                    callables.CouponCallable callable = new callables.CouponCallable(coupon, 9);
                    Maybe maybe = new MaybeFromCallable<>(callable);
                    Identifier couponId = coupon.id;
                    couponapi.CouponApi couponApi = ((storage.CouponStore) couponComponent.store).api;
                    CouponValidationRequest request = new CouponValidationRequest();
                    request.couponId = couponId;
                    // The validation request carries only the coupon id.
                    Single single = couponApi.gateway.service.validateCoupon(request);
                    CouponActivationConsumer onValidated = new CouponActivationConsumer(this, 0);
                    SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, onValidated);
                    couponmappers.ResponseMapper responseMapper = new couponmappers.ResponseMapper(23);
                    Maybe maybe1 = maybe.switchIfEmpty(new SingleFlatMapMaybe<>(success, responseMapper).doOnSuccess(new functions.CouponConsumer(coupon, 0)));
                    CouponActivationFunction activateFunction = new CouponActivationFunction(this, 0);
                    Maybe maybe2 = new MaybeFlatten<>(maybe1, activateFunction).doOnSuccess(new CouponActivationConsumer(this, 1));
                    CouponActivationFunction resultFunction = new CouponActivationFunction(this, 1);
                    MaybeFlatten flatten = new MaybeFlatten<>(maybe2, resultFunction);
                    CouponActivationConsumer onSubscribe = new CouponActivationConsumer(this, 2);
                    Consumer emptyConsumer;
                    Action emptyAction;
                    // Only the subscribe hook is set; the other peek hooks are the library's no-op
                    // consumer and action.
                    MaybePeek peek = new MaybePeek<>(flatten, onSubscribe, emptyConsumer = Functions.emptyConsumer(), emptyConsumer, emptyAction = Functions.EMPTY_ACTION, emptyAction, emptyAction);
                    presenteractions.PresenterAction finish = new presenteractions.PresenterAction(this, 10);
                    // Each validation event starts a new chain and adds it to subscriptions;
                    // nothing here stops a second one while the first runs. The finish action
                    // wraps the whole chain and the result goes to consumer 3.
                    Disposable[] disposables = {new rxoperators.MaybeFinally(peek, finish).subscribe(new CouponActivationConsumer(this, 3))};
                    this.subscriptions.addAll(disposables);
                }
            } else {
                // The code is stored on every change; activate is enabled only while hasText
                // accepts it.
                String code = couponCode = (String) couponEvent.payload;
                sendState(viewstate.CouponViewAction.ALLOW_ACTIVATE, helpers.TextChecks.hasText(code));
            }
        } else {
            close();
        }
    }
}
