/*
 * Drives a wallet top-up screen. On attach it enables confirm and subscribes to
 * WalletService.resolveWallet. A confirm or CVV event runs submitTopUp, which picks the paying
 * card and passes it with the CVV to DispatchingCallback, then through TripWorker for the wallet's
 * payment type. handleTopUpStatus chooses the next step from a payment state's type and status: a
 * GoPay or DANA link dialog, a mobile-money, Pix or Fawry external screen, a 3DS page, or a wait
 * on the main component's paymentUpdates. The dialog paths return the shared topUpResult, which
 * onEvent completes once the link is opened or the dialog is closed. Every subscription made here
 * is added to subscriptions.
 */
package app.topup;

import app.signup.BaseOnboardingPresenter;
import app.signup.DeferredCreator;

import app.util.CollectionUtils;
import app.util.helpers.Utils;

import android.content.Intent;
import android.net.Uri;

import repository.WalletRepository;
import repository.CityRepository;
import app.network.WalletApi;

import app.messages.CardQuery;
import app.registry.RequestBuilder;

import app.dispatch5.PaymentOptions;
import app.context.ScreenContext;
import app.dispatch5.WalletService;

import app.di.AppComponent;
import app.core.CoreComponent;
import app.main.MainComponent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.Objects;

import registry.PaymentContext;
import app.registry.PaymentType2;

import app.model.Card;
import model.Money;

import app.dispatch4.DispatchingCallback;
import app.callbacks.CallbackRouter;
import app.background.BackgroundTask;
import app.presentation3.ScreenFactory;
import app.receiver.ScreenBinder;
import app.passenger.events.ProfileStore;
import base.ValueHolder;
import app.cards.CardService;
import app.cards.StatusMapper;
import app.card3ds.CardPaymentState;
import app.dana.DanaPaymentState;
import app.defaults.ScreenSettings;
import app.fawry.FawryPaymentState;
import app.gopay.GopayPaymentState;
import app.intents.IntentStarter;
import app.model2.MobileMoneyPaymentState;
import app.navigation.Navigator;
import app.payflow.ExternalPaymentFlow;
import factory.ScreenResultMapper;
import app.pix.PixPaymentState;
import app.rx.CancellableMaybe;
import app.verification.CardVerifier;
import app.walletui.TopUpView;
import app.zaincash.ZainCashPaymentState;
import i18n.LocalizedStrings;
import factory.Dependencies;
import factory.ResultMapper;
import presenter.BaseController;
import payment.AppSettings;
import payment.PaymentState;
import payment.SavedCard;
import app.route.RouteEvent;
import app.routing.Route;
import location.LocationItem;
import app.api.ApiService;
import analytics.Analytics;
import app.walletevents.TopUpEvent;
import app.walletactions.TopUpAction;
import app.walletactions.TopUpActionEvent;

public final class WalletTopUpPresenter extends BaseOnboardingPresenter implements topup.TopUpFlow {
    public final WalletService gateway;
    public final Money requestData;
    /**
     * Set only in onEvent, to FALSE, before a refresh.
     */
    public Boolean cardSaveResult;
    public final LocationItem walletState;
    public final SavedCard cardState;
    public final Dependencies flowHelper;
    public final PaymentOptions paymentRepository;
    public final Navigator navigator;
    /**
     * Read only in onAttach, where true keeps the confirm button disabled.
     */
    public boolean confirmLocked;
    public final CardVerifier verifier;
    /**
     * Handed back by handleTopUpStatus for the GoPay and DANA dialogs. onEvent completes it
     * without a value, so a chain waiting on it ends empty.
     */
    public final MaybeSubject topUpResult = MaybeSubject.create();

    public WalletTopUpPresenter(ScreenContext view, LocationItem walletState, SavedCard cardState, Money requestData) {
        super(view);
        AppComponent appComponent = component().appComponent;
        this.paymentRepository = appComponent.createController();
        this.gateway = appComponent.createDispatcher();
        WalletRepository walletRepository = (WalletRepository) appComponent.storageProvider.get();
        this.flowHelper = appComponent.messagingComponent.dependencies();
        this.navigator = (Navigator) appComponent.viewProvider.get();
        CoreComponent coreComponent = appComponent.component;
        Utils.requireNonNullReturn(coreComponent.getReportSource());
        ProfileStore store = coreComponent.getReportSource();
        Utils.requireNonNullReturn(store);
        this.verifier = new CardVerifier(store);
        this.walletState = walletState;
        this.cardState = cardState;
        this.requestData = requestData;
        this.viewFactory = new ScreenSettings(9);
    }

    /**
     * The top-up's method (the wallet state's payment type) with its request: a mobile money top-up's (the provider's, by
     * WALLET) goes into the passenger's wallet from the method's account.
     */
    @Override
    public final Selection getSelection() {
        // The lambda ignores its provider and currency arguments and requests the same paying
        // account, amount and WALLET type on every call.
        return new Selection(this.walletState.paymentType, (provider, currency) ->
                this.gateway.requestOutside(this.walletState.payingAccount(), this.requestData, model.PaymentType.WALLET));
    }

    @Override
    public final Money getAmount() {
        return this.requestData;
    }

    /** The wallet service carries the top-up out. */
    @Override
    public final topup.TopUpProcessor getProcessor() {
        return this.gateway;
    }

    /** The account the top-up is for: the wallet being topped up. */
    @Override
    public final topup.AccountHolder getAccountHolder() {
        topup.AccountHolder holder = new topup.AccountHolder();
        holder.state = new accounts.AccountState(this.walletState.wallet);
        return holder;
    }

    /** A payment's answer goes on by its status (handleTopUpStatus). */
    @Override
    public final Maybe<Object> onResult(PaymentType2 method, Object result) {
        return handleTopUpStatus((PaymentState) result, method);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Confirm is enabled unless confirmLocked is set.
        update(TopUpEvent.ENABLE_CONFIRM, !this.confirmLocked);
        Disposable[] disposableArr = new Disposable[1];
        // The resolved wallet goes to WalletTopUpConsumer kind 0. Its disposable joins the
        // presenter's subscriptions.
        disposableArr[0] = this.gateway.resolveWallet(this.walletState, this.requestData, this.cardState).subscribe(new WalletTopUpConsumer(this, 0));
        subscriptions.addAll(disposableArr);
    }

    public final Maybe awaitPaymentStatus(Card session) {
        MainComponent mainComponent = component();
        // With no main component there is nothing to listen to, so the Maybe completes at once
        // without a value.
        if (mainComponent == null) {
            return MaybeEmpty.INSTANCE;
        }
        CardStatusFilter statusFilter = new CardStatusFilter(session);
        BehaviorSubject subject = mainComponent.paymentUpdates;
        subject.getClass();
        // Filters paymentUpdates through CardStatusFilter for this session, maps each match with
        // PaymentFunctions(20) and emits only the first element, index 0. If the subject completes
        // first, the Maybe completes empty.
        return new ObservableElementAtMaybe(new ObservableFilter(subject, statusFilter).map(new PaymentFunctions(20)), 0L);
    }

    public final Maybe handleTopUpStatus(PaymentState response, PaymentType2 status) {
        MaybeSubject maybeSubject = this.topUpResult;
        PaymentType2 paymentType2 = PaymentType2.BY_GOPAY;
        PaymentContext rejected = PaymentContext.REJECTED;
        // A GoPay or DANA state that is not REJECTED and has a payment link shows its dialog and
        // returns topUpResult. Otherwise it falls through to the status checks below.
        if (status == paymentType2) {
            GopayPaymentState gopayState = (GopayPaymentState) response;
            if (response.context != rejected && gopayState.paymentLink != null) {
                update(TopUpEvent.SHOW_GOPAY_DIALOG, gopayState.paymentLink);
                return maybeSubject;
            }
        }
        if (status == PaymentType2.BY_DANA_E_WALLET) {
            DanaPaymentState danaState = (DanaPaymentState) response;
            if (response.context != rejected && danaState.paymentLink != null) {
                update(TopUpEvent.SHOW_DANA_DIALOG, danaState.paymentLink);
                return maybeSubject;
            }
        }
        // The status ordinal picks the path: 0 returns the response as is, 2 fails as rejected,
        // and 4 and 7 go on to the payment-type branches. Any other ordinal fails with
        // IllegalArgumentException.
        int ordinal = response.context.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                return Maybe.error(new Throwable("Top up payment rejected ".concat(String.valueOf(response))));
            }
            Card session = response.session;
            // Only ordinal 4 with Stripe Apple Pay waits on paymentUpdates. Ordinal 7 with Apple
            // Pay, and ordinal 4 with any other type, continue to the branches below.
            if (ordinal != 4) {
                if (ordinal != 7) {
                    return Maybe.error(new IllegalArgumentException("Unexpected payment status received on wallet topUp: ".concat(String.valueOf(response.context))));
                }
            } else if (status == PaymentType2.BY_STRIPE_APPLE_PAY) {
                return awaitPaymentStatus(session).flatMap(new TripWorker(this, status, 1));
            }
            Dependencies dependencies = this.flowHelper;
            // MTN and M-Pesa share the mobile money screen, which is built from the state's
            // external id and the session.
            boolean mobileMoney = status == PaymentType2.BY_MTN || status == PaymentType2.BY_MPESA;
            LocationItem location = this.walletState;
            Money money = this.requestData;
            if (mobileMoney) {
                String extOrderId = ((MobileMoneyPaymentState) response).externalId;
                dependencies.getClass();
                ScreenFactory screenFactory = new ScreenFactory(dependencies, extOrderId, session, status, 4);
                ScreenResultMapper cancelHandler = new ScreenResultMapper(dependencies, 2);
                // The launched screen's result goes through StatusMapper(15) and then TripWorker
                // kind 2 for this payment type.
                return dependencies.launcher.launch(this, screenFactory, cancelHandler).flatMap(new StatusMapper(15)).flatMap(new TripWorker(this, status, 2));
            }
            if (status == PaymentType2.BY_PIX) {
                String extOrderId2 = ((PixPaymentState) response).externalId;
                // The external Pix screen gets a payWithPix Single for the wallet's card, payment
                // info and amount, mapped by PaymentFunctions(18).
                Single single = this.paymentRepository.payWithPix(location.card, location.paymentInfo, money).map(new PaymentFunctions(18));
                dependencies.getClass();
                ExternalPaymentFlow paymentFlow2 = new ExternalPaymentFlow(dependencies, extOrderId2, session, single, 1);
                ScreenResultMapper cancelHandler2 = new ScreenResultMapper(dependencies, 3);
                return dependencies.launcher.launch(this, paymentFlow2, cancelHandler2).flatMap(new StatusMapper(7)).flatMap(new TripWorker(this, status, 3));
            }
            if (status == PaymentType2.BY_FAWRY) {
                String extOrderId3 = ((FawryPaymentState) response).externalId;
                // Fawry follows the Pix shape with its own Single, mappers and TripWorker kind 4.
                Single single2 = this.paymentRepository.payWithFawry(location.card, location.paymentInfo, money).map(new PaymentFunctions(19));
                dependencies.getClass();
                ExternalPaymentFlow paymentFlow3 = new ExternalPaymentFlow(dependencies, extOrderId3, session, single2, 0);
                ScreenResultMapper cancelHandler3 = new ScreenResultMapper(dependencies, 1);
                return dependencies.launcher.launch(this, paymentFlow3, cancelHandler3).flatMap(new StatusMapper(14)).flatMap(new TripWorker(this, status, 4));
            }
            if (status == PaymentType2.BY_ZAIN_CASH) {
                // Zain Cash opens its redirect URL as a 3DS page. Every remaining type is cast to
                // CardPaymentState and handled the same way.
                return open3dsUrl(((ZainCashPaymentState) response).redirectUrl, session).flatMap(new ThreeDsResultHandler(this, response, status, 0));
            }
            return open3dsUrl(((CardPaymentState) response).redirectUrl, session).flatMap(new ThreeDsResultHandler(this, response, status, 1));
        }
        return Maybe.just(response);
    }

    /** A top-up done: opens its status screen (the method and the amount, as a coupon's: ScreenHandler 10) and answers true, closing the top-up, once that is closed. */
    public final Maybe showTopUpStatus(PaymentType2 status) {
        Dependencies dependencies = this.flowHelper;
        // ignoreElement drops whatever the status screen emits, so only its completion leads to
        // TRUE; an error from the screen still propagates.
        return dependencies.launcher.launch(this, new DeferredCreator(dependencies, status, this.requestData, 1), new factory.ScreenHandler(dependencies, 10))
                .ignoreElement().andThen(Maybe.just(Boolean.TRUE));
    }

    public final Maybe open3dsUrl(String url, Card session) {
        Maybe maybe;
        // A URL that CollectionUtils.hasText rejects fails at once without opening a screen.
        // Otherwise the page gets the URL and the Completable from executing a RequestBuilder for
        // this session.
        if (CollectionUtils.hasText(url)) {
            Dependencies dependencies = this.flowHelper;
            ApiService httpService = component();
            httpService.getClass();
            RequestBuilder request = new RequestBuilder();
            request.card = session;
            Completable completable = httpService.execute(request);
            dependencies.getClass();
            maybe = dependencies.launcher.launch(this, new DeferredCreator(dependencies, url, completable, 8), new ScreenResultMapper(dependencies, 21)).map(new StatusMapper(8));
        } else {
            maybe = Maybe.error(new IllegalArgumentException("3DS url is empty on wallet topUp."));
        }
        return maybe;
    }

    public final void submitTopUp(String cvv) {
        ValueHolder savedCard = this.cardState;
        // A saved card that requires a CVV, called with none, asks for the CVV and stops. onEvent
        // ordinal 1 then calls back here with the entered CVV.
        if (savedCard != null && ((AppSettings) savedCard.value).cvvRequired && cvv == null) {
            trigger(TopUpEvent.REQUEST_CARD_CVV);
            return;
        }
        LocationItem locationItem = this.walletState;
        Objects.requireNonNull(locationItem);
        // The card the page names pays a card top-up; else the top-up's paying account.
        Maybe cachedCard = savedCard != null ? Maybe.just(((AppSettings) savedCard.value).card)
                : new MaybeFromCallable(new BackgroundTask(locationItem, 9));
        Card walletCard = locationItem.wallet;
        CardService cardService = ((CityRepository) this.paymentRepository.citySource).cardService;
        cardService.getClass();
        CardQuery query = new CardQuery();
        query.card = walletCard;
        // The query for the wallet's card is built here, but switchIfEmpty subscribes to this
        // fallback chain only when cachedCard completes empty.
        Single single = cardService.client.api.fetchCard(query);
        SingleDoOnSuccess success = new SingleDoOnSuccess(single, new WalletTopUpConsumer(this, 1));
        // A card fetched from the card service is written to walletState.card through
        // CallbackConsumer kind 0.
        Maybe cardMaybe = cachedCard.switchIfEmpty(new SingleFlatMapMaybe(success, new PaymentFunctions(17)).doOnSuccess(new CallbackConsumer(locationItem, 0)));
        // The chosen card is flattened through DispatchingCallback with the CVV, and that result
        // through TripWorker kind 0 with the wallet's payment type.
        MaybeFlatten flatten = new MaybeFlatten(cardMaybe, new DispatchingCallback(7, this, cvv));
        TripWorker router = new TripWorker(this, locationItem.paymentType, 0);
        Consumer consumer = Functions.emptyConsumer();
        Action action = Functions.EMPTY_ACTION;
        // Following RxJava's MaybePeek argument order, WalletTopUpConsumer kind 2 runs on subscribe; the
        // other hooks are no-ops.
        MaybePeek peek = new MaybePeek(new MaybeFlatten(flatten, router), new WalletTopUpConsumer(this, 2), consumer, consumer, action, action, action);
        // Wrapped in CancellableMaybe with TopUpCompletion kind 1. A success goes to
        // WalletTopUpConsumer kind 3, an error to kind 4, and an empty completion to
        // TopUpCompletion kind 0.
        Disposable[] disposableArr = {new CancellableMaybe(peek, new TopUpCompletion(this, 1)).subscribe(new WalletTopUpConsumer(this, 3), new WalletTopUpConsumer(this, 4), new TopUpCompletion(this, 0))};
        subscriptions.addAll(disposableArr);
    }

    @Override
    public final BaseController createView(Route route) {
        ScreenBinder orderExtras = new ScreenBinder(route, 6);
        LocalizedStrings localizedStrings = orderExtras.strings();
        TopUpView screen = (TopUpView) orderExtras.view;
        // The toolbar shows the left-arrow icon with the current localization's back label.
        screen.toolbar.setContent(orderExtras.icons.get("ARROW_LEFT"));
        screen.toolbar.setContentLabel(orderExtras.localization.current().backLabel());
        screen.titleView.setContent(localizedStrings.walletTopUpTitle());
        screen.subtitleView.setContent(localizedStrings.walletTopUpSubtitle());
        screen.actionView.setListener(new ResultMapper(24));
        return orderExtras;
    }

    @Override
    public final void onEvent(RouteEvent response) {
        // The event's TopUpAction ordinal picks the step: 0 clears cardSaveResult and refreshes, 1
        // submits with the payload as CVV, 2 records the attempt and submits without a CVV, 3
        // opens the payload URL and completes topUpResult, and 4 only completes it. Any other
        // ordinal is ignored.
        RouteEvent routeEvent = (TopUpActionEvent) response;
        int ordinal = ((TopUpAction) routeEvent.type).ordinal();
        if (ordinal != 0) {
            String cvv = null;
            if (ordinal == 1) {
                cvv = (String) routeEvent.payload;
            } else if (ordinal != 2) {
                MaybeSubject maybeSubject = this.topUpResult;
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return;
                    }
                    maybeSubject.onComplete();
                    return;
                }
                Navigator launcher = this.navigator;
                // The payload is parsed as a URI and opened through IntentStarter.startSafely with
                // the navigator's context.
                String data = (String) response.payload;
                launcher.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(data));
                intent.addFlags(268435456);
                IntentStarter.startSafely(launcher.context, intent, 2131886127);
                // Completing after the launch ends a waiting GoPay or DANA chain empty, whether or
                // not the payment itself finished.
                maybeSubject.onComplete();
                return;
            } else {
                Analytics.logEvent("Wallet_CardTopupAttempt");
            }
            submitTopUp(cvv);
            return;
        }
        // Ordinal 0 marks the card save as not done and redraws the screen.
        this.cardSaveResult = Boolean.FALSE;
        refresh();
    }
}
