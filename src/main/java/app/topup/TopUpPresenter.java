/*
 * Drives the top-up screen. The constructor wires repositories and use cases from the injected
 * component. onAttach subscribes to the balance, the limits and the stream that fits the chosen
 * payment type, and onEvent reacts to view events. Results pass through TopUpMapper and
 * TopUpConsumer, which write back into amount, selectedCard, minimumAmount, maximumAmount and
 * canContinue. onEvent then checks the entered amount against those bounds before opening the next
 * screen. Every subscription is added to the inherited subscriptions composite.
 */
package app.topup;

import app.util.helpers.Utils;

import repository.WalletRepository;
import app.repository.BalanceRepository;
import data.WalletSource;
import app.repository.DanaRepository;
import app.repository.FawryRepository;
import app.repository.GoPayRepository;
import app.repository.MobileWalletRepository;
import app.repository.PixRepository;
import app.repository.ZainCashRepository;

import app.dispatch5.ApplePayMapper;
import app.dispatch5.CheckoutController;
import app.dispatch5.DanaMapper;
import app.dispatch5.GoPayMapper;
import app.dispatch5.PaymentOptions;
import app.dispatch5.PixMapper;
import app.dispatch5.PriceMapper;
import app.context.ScreenContext;
import app.dispatch5.StatusMapper;
import app.dispatch5.WalletService;
import app.dispatch5.WalletQueryMapper;

import app.dispatch3.MultiTypeHolder;
import app.di.AppComponent;
import app.signup.BaseOnboardingPresenter;
import app.registry.CurrencyInfo;
import app.registry.PaymentDetails;
import app.registry.PaymentType2;
import app.presentation3.ScreenFactory;
import app.outcome.ConfirmResultMapper;
import results.ResultMappers;
import app.predicates.ResultPredicate;
import app.functions.ParamFunction;
import app.screens.TopUpScreen;
import app.handlers.ScreenHandler;
import location.LocationItem;
import app.params.PaymentMethods;
import payment.SavedCard;
import presenter.BaseController;
import factory.Dependencies;
import factory.ListenableMapper;
import factory.ScreenResultMapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import java.util.ArrayList;

import app.routing.Route;
import app.route.RouteEvent;

import app.model.Card;
import app.model.Currency2;
import model.Money;

import app.view.ViewAction;

import app.event.Event;
import app.event.EventType;

import analytics.Analytics;

import common.FareMapper;
import app.support.Holder;

public final class TopUpPresenter extends BaseOnboardingPresenter {
    /**
     * The launch parameters: payment type, currency, methods, and the cards used for balance and
     * limits. The field is final and is read by nearly every step.
     */
    public final LocationItem topUpParams;
    public final CheckoutController paymentRepo;
    public final PaymentOptions balanceRepo;
    public final MultiTypeHolder cardRepo;
    public final WalletService fetchRepo;
    public final Holder applePayUseCase;
    public final Holder pixUseCase;
    public final Holder fawryUseCase;
    public final MultiTypeHolder mobileWalletUseCase;
    public final FareMapper goPayUseCase;
    public final FareMapper danaUseCase;
    public final MultiTypeHolder zainCashUseCase;
    /**
     * Starts as FALSE. TopUpConsumer case 15 overwrites it with the result of the screen opened on
     * continue, which can be null.
     */
    public Boolean canContinue = Boolean.FALSE;
    /**
     * Only TopUpConsumer case 4 sets this, and that case is subscribed only for BY_CARD. For other
     * types it stays null and is passed as null to resolveWallet and ScreenFactory.
     */
    public SavedCard selectedCard;
    /**
     * Null until the view sends an amount (event ordinal 2). updateContinueButton and the continue
     * branch both treat null as nothing entered.
     */
    public Money amount;
    /**
     * The bounds are compared against amount.amount in onEvent, and a null bound turns off its
     * check.
     */
    public Money minimumAmount;
    public Money maximumAmount;
    public final Dependencies topUpInteractor;

    /**
     * Only wires dependencies; no subscription starts until onAttach.
     */
    public TopUpPresenter(ScreenContext resourceHolder, LocationItem locationItem) {
        super(resourceHolder);
        this.topUpParams = locationItem;
        AppComponent appComponent = getInjector().topUpComponent;
        Route route = appComponent.component.createRoute();
        Utils.requireNonNullReturn(route);
        new TopUpScreen(route);
        this.cardRepo = appComponent.createFactory();
        this.paymentRepo = appComponent.createSettings();
        this.balanceRepo = appComponent.createController();
        this.fetchRepo = appComponent.createDispatcher();
        // Each cast fails fast with ClassCastException if its provider yields a different
        // repository type.
        this.applePayUseCase = new Holder((WalletRepository) appComponent.storageProvider.get(), 2);
        this.pixUseCase = new Holder((PixRepository) appComponent.networkProvider.get(), 4);
        this.mobileWalletUseCase = new MultiTypeHolder((MobileWalletRepository) appComponent.daoProvider.get(), 24);
        this.goPayUseCase = new FareMapper((GoPayRepository) appComponent.sessionProvider.get(), 25);
        this.danaUseCase = new FareMapper((DanaRepository) appComponent.tokenProvider.get(), 24);
        this.zainCashUseCase = new MultiTypeHolder((ZainCashRepository) appComponent.cacheProvider.get(), 25);
        this.fawryUseCase = new Holder((FawryRepository) appComponent.logProvider.get(), 3);
        this.topUpInteractor = appComponent.messagingComponent.createDependencies();
        // Logged once per constructed presenter, whatever the payment type.
        Analytics.logEvent("Wallet_CardTopupChosen");
        this.viewFactory = new ScreenHandler(10);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        Currency2 currency = null;
        // The currency is converted from its code at each use. A null CurrencyInfo yields a null
        // Currency2 throughout, without an error here.
        render(ViewAction.SET_CURRENCY, this.topUpParams.currency != null ? Currency2.of(this.topUpParams.currency.code) : null);
        render(ViewAction.SHOW_BACK_AS_CROSS, Boolean.TRUE);
        render(ViewAction.SET_CONTINUE_BUTTON_TEXT, Boolean.TRUE);
        PaymentOptions paymentOptions = this.balanceRepo;
        // Balance stream: each emission is mapped by ParamFunction against balanceCard.
        // TopUpMapper case 2 then turns an empty result into zero, and TopUpConsumer case 2
        // renders it.
        Disposable disposable = ((WalletSource) paymentOptions.source).observe().map(new ParamFunction(paymentOptions, this.topUpParams.balanceCard, this.topUpParams.currency != null ? Currency2.of(this.topUpParams.currency.code) : null, 18)).map(new TopUpMapper(this, 2)).subscribe(new TopUpConsumer(this, 2));
        CheckoutController checkoutController = this.paymentRepo;
        Card card = this.topUpParams.limitCard;
        CurrencyInfo currencyInfo = this.topUpParams.currency;
        if (currencyInfo != null) {
            currency = Currency2.of(currencyInfo.code);
        }
        // Limits stream: the optional upper bound for limitCard lands in maximumAmount through
        // TopUpConsumer case 3. The balance disposable from above is registered in the same call.
        this.subscriptions.addAll(disposable, checkoutController.limits().map(new ParamFunction(checkoutController, card, currency, 17)).subscribe(new TopUpConsumer(this, 3)));
        render(ViewAction.SET_TOP_UP_TYPE, this.topUpParams.type);
        LocationItem locationItem = this.topUpParams;
        PaymentType2 paymentType = locationItem.type;
        // At most one branch subscribes per type. BY_CARD follows card changes through case 4 and
        // keeps the card row. The lookup-and-result branches below hide that row.
        if (paymentType == PaymentType2.BY_CARD) {
            this.subscriptions.addAll(this.cardRepo.observeCards().subscribe(new TopUpConsumer(this, 4)));
        } else if (paymentType == PaymentType2.BY_NATIVE_APPLE_PAY || paymentType == PaymentType2.BY_STRIPE_APPLE_PAY) {
            Holder useCase = this.applePayUseCase;
            PaymentMethods paymentMethods = locationItem.methods;
            CurrencyInfo applePayCurrency = locationItem.currency;
            // BY_NATIVE_APPLE_PAY and BY_STRIPE_APPLE_PAY share this flow. They differ only in the
            // PaymentDetails used to look up the card and handed to ApplePayMapper.
            PaymentDetails paymentDetails = paymentType == PaymentType2.BY_NATIVE_APPLE_PAY ? PaymentDetails.BY_NATIVE_APPLE_PAY : PaymentDetails.BY_STRIPE_APPLE_PAY;
            Single single = paymentMethods.cardFor(paymentDetails, applePayCurrency);
            ApplePayMapper applePayMapper = new ApplePayMapper(useCase, paymentDetails, 1);
            CompositeDisposable compositeDisposable = this.subscriptions;
            // The card is looked up first, then the use case is asked for a result. An empty Maybe
            // leaves minimumAmount unchanged.
            compositeDisposable.addAll(new SingleFlatMapMaybe<>(single, applePayMapper).subscribe(new TopUpConsumer(this, 5)));
            renderAction(ViewAction.HIDE_CARD);
        } else if (paymentType == PaymentType2.BY_PIX) {
            payWithPix();
        } else if (paymentType == PaymentType2.BY_MTN) {
            payWithMobileWallet(PaymentDetails.BY_MTN);
        } else if (paymentType == PaymentType2.BY_MPESA) {
            payWithMobileWallet(PaymentDetails.BY_MPESA);
        } else if (paymentType == PaymentType2.BY_FAWRY) {
            payWithFawry();
        } else {
            // A type matched by none of the branches subscribes to nothing beyond the balance and
            // limits streams.
            CompositeDisposable compositeDisposable2 = this.subscriptions;
            FareMapper fareMapper;
            Single single;
            // BY_GOPAY, BY_DANA_E_WALLET and BY_ZAIN_CASH repeat the previous shape. Each looks up
            // its card, asks its use case, sets minimumAmount through cases 7, 8 and 9, and hides
            // the card row.
            if (paymentType == PaymentType2.BY_GOPAY) {
                fareMapper = this.goPayUseCase;
                single = this.topUpParams.methods.cardFor(PaymentDetails.BY_GOPAY, this.topUpParams.currency);
                GoPayMapper goPayMapper = new GoPayMapper(fareMapper, 1);
                compositeDisposable2.addAll(new SingleFlatMapMaybe<>(single, goPayMapper).subscribe(new TopUpConsumer(this, 7)));
                renderAction(ViewAction.HIDE_CARD);
            } else if (paymentType == PaymentType2.BY_DANA_E_WALLET) {
                fareMapper = this.danaUseCase;
                single = this.topUpParams.methods.cardFor(PaymentDetails.BY_DANA_E_WALLET, this.topUpParams.currency);
                DanaMapper danaMapper = new DanaMapper(fareMapper, 1);
                compositeDisposable2.addAll(new SingleFlatMapMaybe<>(single, danaMapper).subscribe(new TopUpConsumer(this, 8)));
                renderAction(ViewAction.HIDE_CARD);
            } else if (paymentType == PaymentType2.BY_ZAIN_CASH) {
                MultiTypeHolder zainCash = this.zainCashUseCase;
                single = this.topUpParams.methods.cardFor(PaymentDetails.BY_ZAIN_CASH, this.topUpParams.currency);
                WalletQueryMapper zainCashMapper = new WalletQueryMapper(zainCash, 1);
                compositeDisposable2.addAll(new SingleFlatMapMaybe<>(single, zainCashMapper).subscribe(new TopUpConsumer(this, 9)));
                renderAction(ViewAction.HIDE_CARD);
            }
        }
    }

    @Override
    public final void onEvent(RouteEvent routeEvent) {
        // The cast requires an Event; any other RouteEvent subtype throws ClassCastException.
        RouteEvent event = (Event) routeEvent;
        // Dispatch depends on the declaration order of EventType: 1 changes the payment method, 2
        // sets the amount and 3 continues. Reordering the enum constants changes which branch
        // runs.
        int ordinal = ((EventType) event.type).ordinal();
        // Ordinal 0 closes the screen.
        if (ordinal != 0) {
            CompositeDisposable compositeDisposable = this.subscriptions;
            LocationItem locationItem = this.topUpParams;
            if (ordinal != 1) {
                Object payload = event.payload;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            String text = (String) payload;
                        }
                    } else if (this.amount != null) {
                        // Both bounds are inclusive. With minimum 500 and maximum 10000, the
                        // amounts 500 and 10000 pass, 499 shows the minimum error and 10001 shows
                        // the limit error. A null amount skips all of this silently.
                        if (this.minimumAmount == null || this.amount.amount >= this.minimumAmount.amount) {
                            Money currentValue = this.amount;
                            if (this.maximumAmount == null || currentValue.amount <= this.maximumAmount.amount) {
                                Dependencies dependencies = this.topUpInteractor;
                                SavedCard savedCard = this.selectedCard;
                                Money money = this.amount;
                                // The screen receives the params, the selected card (null for
                                // non-card types) and the amount. Its result, mapped by
                                // ResultMappers 13, decides in TopUpConsumer case 15 whether to
                                // finish.
                                ScreenFactory screenFactory = new ScreenFactory(dependencies, locationItem, savedCard, money, 3);
                                ConfirmResultMapper resultMapper = new ConfirmResultMapper(dependencies, 0);
                                Maybe maybe = dependencies.screens.openForResult(this, screenFactory, resultMapper);
                                ResultMappers mapper = new ResultMappers(13);
                                MaybeMap maybeMap = new MaybeMap<>(maybe, mapper);
                                compositeDisposable.addAll(maybeMap.subscribe(new TopUpConsumer(this, 15)));
                            } else {
                                render(ViewAction.SHOW_ERROR_TOP_UP_LIMIT, this.maximumAmount);
                            }
                        } else {
                            render(ViewAction.SHOW_ERROR_MINIMAL_VALUE, this.minimumAmount);
                        }
                    }
                } else {
                    Long value = (Long) payload;
                    // The amount takes the top-up currency, or a null currency when none is set.
                    this.amount = new Money(value, locationItem.currency != null ? Currency2.of(locationItem.currency.code) : null);
                    updateContinueButton();
                    // A new amount re-checks the continue button and resolves the fee again; the
                    // Optional fee goes to case 6.
                    compositeDisposable.addAll(this.fetchRepo.resolveWallet(locationItem, this.amount, this.selectedCard).subscribe(new TopUpConsumer(this, 6)));
                }
            } else {
                PaymentType2 paymentType = locationItem.type;
                // Types other than the five handled here ignore this event.
                if (paymentType == PaymentType2.BY_CARD) {
                    Analytics.logEvent("Wallet_CardChanged");
                    Dependencies dependencies = this.topUpInteractor;
                    ArrayList list = locationItem.methods.cardsFor(PaymentDetails.BY_CARD, locationItem.currency);
                    ListenableMapper listenableMapper = new ListenableMapper(dependencies, list, 10);
                    ScreenResultMapper resultMapper = new ScreenResultMapper(dependencies, 29);
                    // The subscribe() call has no consumer. The new selection is picked up by case
                    // 4 of the observeCards subscription from onAttach, which reads the selected
                    // card again.
                    compositeDisposable.addAll(dependencies.open(this, listenableMapper, resultMapper).subscribe());
                } else if (paymentType == PaymentType2.BY_PIX) {
                    // The wallet types open their own selection screen and keep only results that
                    // pass the ResultPredicate. They then run the matching payWith method again
                    // through TopUpConsumer case 18 (default), 0, 1 or 17.
                    Single single = locationItem.methods.cardFor(PaymentDetails.BY_PIX, locationItem.currency);
                    SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single, new TopUpMapper(this, 6));
                    compositeDisposable.addAll(new MaybeFilter<>(maybe, new ResultPredicate(23)).subscribe(new TopUpConsumer(this, 18)));
                } else if (paymentType == PaymentType2.BY_MTN) {
                    Single single = locationItem.methods.cardFor(PaymentDetails.BY_MTN, locationItem.currency);
                    SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single, new TopUpMapper(this, 7));
                    compositeDisposable.addAll(new MaybeFilter<>(maybe, new ResultPredicate(24)).subscribe(new TopUpConsumer(this, 0)));
                } else if (paymentType == PaymentType2.BY_MPESA) {
                    Single single = locationItem.methods.cardFor(PaymentDetails.BY_MPESA, locationItem.currency);
                    SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single, new TopUpMapper(this, 0));
                    compositeDisposable.addAll(new MaybeFilter<>(maybe, new ResultPredicate(21)).subscribe(new TopUpConsumer(this, 1)));
                } else if (paymentType == PaymentType2.BY_FAWRY) {
                    Single single = locationItem.methods.cardFor(PaymentDetails.BY_FAWRY, locationItem.currency);
                    SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single, new TopUpMapper(this, 1));
                    compositeDisposable.addAll(new MaybeFilter<>(maybe, new ResultPredicate(22)).subscribe(new TopUpConsumer(this, 17)));
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public final BaseController createView(Route route) {
        return new TopUpScreen(route);
    }

    /**
     * Makes two independent lookups of the same BY_FAWRY card. One yields the result that sets
     * minimumAmount (case 12); the other yields the account that is rendered (case 13). cardFor is
     * called twice, so each chain subscribes to its own Single.
     */
    public final void payWithFawry() {
        LocationItem locationItem = this.topUpParams;
        Single single = locationItem.methods.cardFor(PaymentDetails.BY_FAWRY, locationItem.currency);
        Disposable disposable = new SingleFlatMapMaybe<>(single, new PriceMapper(this.fawryUseCase, 0)).subscribe(new TopUpConsumer(this, 12));
        Single accountSingle = locationItem.methods.cardFor(PaymentDetails.BY_FAWRY, locationItem.currency);
        this.subscriptions.addAll(disposable, new SingleFlatMapMaybe<>(accountSingle, new TopUpMapper(this, 4)).subscribe(new TopUpConsumer(this, 13)));
    }

    /**
     * Same pattern for whichever PaymentDetails is passed, which is BY_MTN or BY_MPESA in the
     * shown callers. The result sets minimumAmount through case 14, and the account is rendered
     * through case 16.
     */
    public final void payWithMobileWallet(PaymentDetails paymentDetails) {
        LocationItem locationItem = this.topUpParams;
        Single single = locationItem.methods.cardFor(paymentDetails, locationItem.currency);
        Disposable disposable = new SingleFlatMapMaybe<>(single, new StatusMapper(this.mobileWalletUseCase, 0)).subscribe(new TopUpConsumer(this, 14));
        Single accountSingle = locationItem.methods.cardFor(paymentDetails, locationItem.currency);
        this.subscriptions.addAll(disposable, new SingleFlatMapMaybe<>(accountSingle, new TopUpMapper(this, 5)).subscribe(new TopUpConsumer(this, 16)));
    }

    /**
     * Same pattern for BY_PIX: PixMapper's result sets minimumAmount through case 10, and the
     * account from TopUpMapper case 3 is rendered through case 11.
     */
    public final void payWithPix() {
        LocationItem locationItem = this.topUpParams;
        Single single = locationItem.methods.cardFor(PaymentDetails.BY_PIX, locationItem.currency);
        Disposable disposable = new SingleFlatMapMaybe<>(single, new PixMapper(this.pixUseCase, 0)).subscribe(new TopUpConsumer(this, 10));
        Single accountSingle = locationItem.methods.cardFor(PaymentDetails.BY_PIX, locationItem.currency);
        this.subscriptions.addAll(disposable, new SingleFlatMapMaybe<>(accountSingle, new TopUpMapper(this, 3)).subscribe(new TopUpConsumer(this, 11)));
    }

    public final void updateContinueButton() {
        // Enabled only for a positive amount, and for BY_CARD also only with a selected card. An
        // amount of 0 or null disables it for every type. An amount of 100 with no card disables
        // it only for card top-ups.
        boolean enabled = this.amount != null && this.amount.amount > 0;
        if (this.topUpParams.type == PaymentType2.BY_CARD) {
            enabled = enabled && this.selectedCard != null;
        }
        render(ViewAction.ENABLE_CONTINUE, enabled);
    }

    /** The top-up page ends with itself as its result: its openers read its amount and whether it went on (OptionalMapper 7, 16). */
    @Override
    public void finish() {
        finish(this);
    }
}
