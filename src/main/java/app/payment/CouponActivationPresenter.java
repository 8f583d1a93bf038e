/*
 * Runs the coupon activation screen: it builds the view, follows the code the passenger types, and
 * on the activate event runs one reactive chain that either validates a coupon or tops up a
 * wallet. initDependencies must run before onEvent, since it sets couponComponent, walletSource
 * and the dialog managers that the chain reads. onEvent dispatches on the event type's ordinal: 0
 * closes, 1 stores the code and enables the button, 2 starts activation. Activation flattens its
 * source through WalletOrderMapper 0 and 1, reports each step to CouponActivationConsumer 0 to 3,
 * runs ActionTask 10 last, and keeps its disposable in subscriptions.
 */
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

import model.EntityId;

public final class CouponActivationPresenter extends app.order.flow.OrderScreen {
    public repository.CouponComponent couponComponent;
    public factory.Dependencies dialogManager;
    /**
     * The last code the passenger typed, set on each event of ordinal 1 and read by the activation
     * chain through the mappers and consumers it is given to.
     */
    public String couponCode;
    public Boolean activated;
    /** Whether the server accepted the coupon (or the wallet top-up with it); null until it answers. */
    public Boolean couponValid;
    /** The wallet the coupon tops up, when the screen was opened for a wallet; null otherwise. */
    public location.LocationItem walletState;
    /** The wallet service the coupon top-up reaches the wallet API through. */
    public app.dispatch5.PaymentOptions walletSource;
    /** Opens the screens the coupon top-up leads to. */
    public factory.Dependencies walletUseCase;
    /** The last top-up result of the coupon (a dto.TopUpResult); null before one arrives. */
    public final app.stream.StreamHolder couponStore = new app.stream.StreamHolder();
    /**
     * Null when the screen was opened for a wallet; activation without a wallet requires it
     * non-null.
     */
    public final wallet.Coupon coupon;

    public CouponActivationPresenter(app.context.ScreenContext navigator, wallet.Coupon coupon) {
        super(navigator);
        int level = tracking.TrackingConfig.level;
        // Logged once per screen instance, when it is built.
        analytics.Analytics.logEvent("Wallet_CouponActivationStart");
        this.coupon = coupon;
        stateFactory = new app.state.StateFactory(13);
    }

    /** Opens the screen to top up the given wallet with a coupon code; there is no coupon to activate. */
    public CouponActivationPresenter(app.context.ScreenContext navigator, location.LocationItem walletState) {
        // Delegating with a null coupon sends every activation of this instance down the wallet
        // path, because walletState is set right after.
        this(navigator, (wallet.Coupon) null);
        this.walletState = walletState;
    }

    @Override
    public final void initDependencies(app.di.AppComponent appComponent) {
        // The parent component must itself be an AppComponent, or the cast throws; its account
        // manager is what the view binder is built from.
        app.routing.Route themeProvider = ((app.di.AppComponent) appComponent.parent).getAccountManager();
        checks.Preconditions.checkNotNull(themeProvider);
        views.ViewBinder binder = new views.ViewBinder(themeProvider, 13);
        app.strings.LocalizedStrings strings = binder.strings();
        couponview.CouponActivationView view = (couponview.CouponActivationView) binder.view;
        view.closeButton.setIcon(binder.icons.get("CROSS"));
        String closeDescription = strings.getCouponLabel();
        view.closeButton.setContentDescription(closeDescription);
        String title = strings.activateCouponLabel();
        view.titleLabel.setText(title);
        String codeHint = strings.getCouponLabel();
        widgets.TextInput codeInput = view.codeInput;
        codeInput.setHint(codeHint);
        codeInput.setInputType(289);
        String activateText = strings.getActivateLabel();
        app.presentation.ViewField activateButton = view.activateButton;
        activateButton.setText(activateText);
        // The button stays disabled until an event of ordinal 1 carries a code with text.
        activateButton.setEnabled(false);
        presenter = binder;
        couponComponent = appComponent.couponComponent();
        // One manager serves as both dialogManager and walletUseCase, so both fields point at the
        // same object.
        factory.Dependencies manager = ((com.google.firebase.messaging.q_2) appComponent.dialogModule).d();
        checks.Preconditions.checkNotNull(manager);
        dialogManager = manager;
        walletUseCase = manager;
        walletSource = appComponent.createController();
    }

    @Override
    public final void onEvent(app.core.UiEvent event) {
        // Any other event class fails this cast with a ClassCastException.
        app.core.UiEvent couponEvent = (app.payment.events.CouponEvent) event;
        int ordinal = ((app.payment.events.CouponEventType) couponEvent.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    int level = tracking.TrackingConfig.level;
                    analytics.Analytics.logEvent("Wallet_CouponActivationValidation");
                    wallet.Coupon coupon = this.coupon;
                    Maybe maybe1;
                    if (walletState != null) {
                        // A wallet's coupon top-up has no coupon to validate: the code tops up the wallet, the passenger's
                        // own (asked of the server when none is chosen yet); one the server does not open ends it, told by
                        // WalletSetupHandler 0 (NOTIFY_ERROR_ON_CREATE_WALLET).
                        remote.WalletService walletApi = ((data.WalletDataSource) walletSource.dataSource).api.client.service;
                        // walletState.wallet is written in the last map, so after one successful
                        // creation a later activation takes the Maybe.just branch and skips the
                        // server call; a failed creation is turned into an empty Maybe by the
                        // filter, so nothing downstream runs.
                        maybe1 = walletState.wallet != null ? Maybe.just(walletState.wallet)
                                : walletApi.createWallet(null).map(opened -> new dto.WalletSetupResult(true, (app.model.Card) opened))
                                .onErrorReturnItem(new dto.WalletSetupResult(false, null)).observeOn(app.rx.MainSchedulers.mainThread)
                                .doOnSuccess(new WalletSetupHandler(this, 0)).filter(setup -> ((dto.WalletSetupResult) setup).success)
                                .map(setup -> walletState.wallet = ((dto.WalletSetupResult) setup).card);
                    } else {
                        // Reaching this branch with a null coupon throws here, before any server
                        // request.
                        Objects.requireNonNull(coupon);
                        callables.CouponCallable callable = new callables.CouponCallable(coupon, 9);
                        // Maybe.fromCallable completes empty when the callable returns null, and
                        // only then does switchIfEmpty on the next steps subscribe to server
                        // validation.
                        Maybe maybe = new MaybeFromCallable<>(callable);
                        EntityId couponId = coupon.id;
                        couponapi.CouponApi couponApi = ((storage.CouponStore) couponComponent.store).api;
                        CouponValidationRequest request = new CouponValidationRequest();
                        request.couponId = couponId;
                        Single single = couponApi.gateway.service.validateCoupon(request);
                        // Sees the raw validation response before it is mapped.
                        CouponActivationConsumer onValidated = new CouponActivationConsumer(this, 0);
                        SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, onValidated);
                        // The mapped Maybe may be empty, which ends the chain with no activation;
                        // a value is also handed to CouponConsumer with the coupon.
                        couponmappers.ResponseMapper responseMapper = new couponmappers.ResponseMapper(23);
                        maybe1 = maybe.switchIfEmpty(new SingleFlatMapMaybe<>(success, responseMapper).doOnSuccess(new functions.CouponConsumer(coupon, 0)));
                    }
                    WalletOrderMapper activateFunction = new WalletOrderMapper(this, 0);
                    // MaybeFlatten subscribes to the Maybe the mapper returns for each value and
                    // passes on its outcome, so an empty inner source ends the chain there.
                    Maybe maybe2 = new MaybeFlatten<>(maybe1, activateFunction).doOnSuccess(new CouponActivationConsumer(this, 1));
                    // The server's answer to a wallet's top-up goes on (to its status screen) on the main thread.
                    maybe2 = walletState != null ? maybe2.observeOn(app.rx.MainSchedulers.mainThread) : maybe2;
                    WalletOrderMapper resultFunction = new WalletOrderMapper(this, 1);
                    MaybeFlatten flatten = new MaybeFlatten<>(maybe2, resultFunction);
                    CouponActivationConsumer onSubscribe = new CouponActivationConsumer(this, 2);
                    Consumer emptyConsumer;
                    Action emptyAction;
                    // Only the subscribe hook is set, to CouponActivationConsumer 2; every other
                    // peek slot is a no-op.
                    MaybePeek peek = new MaybePeek<>(flatten, onSubscribe, emptyConsumer = Functions.emptyConsumer(), emptyConsumer, emptyAction = Functions.EMPTY_ACTION, emptyAction, emptyAction);
                    app.connection3.ActionTask finish = new app.connection3.ActionTask(this, 10);
                    // doFinally runs ActionTask 10 on success, empty, error or disposal; errors
                    // reach an empty consumer, so they end the chain with no further handling
                    // here.
                    Disposable[] disposables = {new io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally(peek, finish).subscribe(new CouponActivationConsumer(this, 3), Functions.emptyConsumer())};
                    // Kept with the screen's subscriptions so the request is disposed along with
                    // the screen.
                    this.subscriptions.addAll(disposables);
                }
            } else {
                String code = couponCode = (String) couponEvent.payload;
                // An empty or blank-only code disables the activate button again, as far as
                // TextChecks.hasText judges text.
                sendCommand(app.viewstate.CouponViewCommand.ALLOW_ACTIVATE, util.TextChecks.hasText(code));
            }
        } else {
            close();
        }
    }

    /** Shows one part of the screen's state, as sendCommand does. */
    public void updateView(Enum command, Object value) {
        // Lets collaborators that hold this presenter push view commands without going through
        // sendCommand themselves.
        sendCommand(command, value);
    }
}
