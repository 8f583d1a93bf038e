/*
 * Turns a wallet presenter's payment data into reactive results. The integer given at construction
 * fixes which step an instance performs, and apply(Object) switches on it. Most single-argument
 * steps take a LocationItem and return a Maybe. Some pass the item through unchanged with
 * Maybe.just; others build a chain that loads cards, resolves a currency, or opens a screen
 * through the presenter's router and maps its result back onto the item. The four-argument apply
 * combines two flags, a payment method list and a tip amount into the ordered wallet entries, and
 * stores the list on the presenter.
 */
package app.payment;

import app.commands.Callback;
import screens.WalletEntry;

import app.background.ConnectSubscriber;
import app.connection2.CurrencyFilter;
import app.dispatch5.CaseDispatcher;
import app.dispatch5.CheckoutController;
import app.dispatch5.CollectionFunctions;
import app.dispatch5.MessagingAdapter;
import app.dispatch5.WalletService;
import app.dispatch5.WalletStateUpdater;
import app.registration.OptionalMapper;
import app.registry.PaymentDetails;
import app.registry.PaymentType2;
import app.ui.listener.DelegatingConsumer;
import app.model.Card;
import checkout.CheckoutCallback;
import factory.Dependencies;
import factory.DualScreenSupplier;
import factory.IndexedScreenSupplier;
import factory.OptionalScreenSupplier;
import factory.ResultHandler;
import factory.ResultMapper;
import factory.ScreenHandler;
import payment.SavedCard;
import referrer.InstallReferrerListener;
import app.repository.GoPayRepository;
import app.repository.MobileWalletRepository;
import app.repository.PixRepository;
import location.LocationItem;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements both RxJava Function and Function4, so one instance fits either kind of operator.
 * Only apply(Object) reads kind; the four-argument apply ignores it.
 */
public final class PaymentMethodsMapper implements Function, Function4 {
    // Selects which of the mapping steps this instance implements.
    public final int kind;
    /**
     * Every branch reads services, repositories or the router through this presenter, and the
     * four-argument apply also writes its paymentMethods field.
     */
    public final WalletPresenter2 owner;

    /**
     * No check is made on i. Any value other than 0 to 10 falls to the default branch, which
     * expects an Optional argument.
     */
    public PaymentMethodsMapper(WalletPresenter2 walletPresenter2, int i) {
        this.kind = i;
        this.owner = walletPresenter2;
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to the type it expects, so passing the wrong type for the chosen
        // kind raises ClassCastException.
        switch (this.kind) {
            case 0: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                WalletService walletService = presenter.paymentSource;
                CheckoutCallback callback = new CheckoutCallback(2, presenter, locationItem);
                CheckoutController checkoutController = (CheckoutController) walletService.checkoutController;
                walletService.getClass();
                // The pass-through Maybe is built first. It is returned as is when the item
                // already carries a card or a wallet, so in that case no card request is made.
                Maybe fetchCardsIfNeeded = Maybe.just(locationItem);
                if (locationItem.card != null || locationItem.wallet != null) {
                    return fetchCardsIfNeeded;
                }
                Observable observeCards = checkoutController.observeCards();
                observeCards.getClass();
                // Takes only the element at index 0 of the card stream as a Maybe. If the stream
                // completes before emitting, the Maybe completes empty and the item is not passed
                // on.
                ObservableElementAtMaybe observableElementAtMaybe = new ObservableElementAtMaybe(observeCards, 0L);
                ConnectSubscriber connector = new ConnectSubscriber(walletService, locationItem, callback, 20);
                // The first card snapshot is flat-mapped by the connector, which holds the
                // service, the item and the callback built above. Its result replaces the
                // pass-through value.
                fetchCardsIfNeeded = new MaybeFlatten(observableElementAtMaybe, connector);
                return fetchCardsIfNeeded;
            }
            case 1: {
                LocationItem locationItem = (LocationItem) obj;
                return this.owner.paymentSource.loadOrReturn(locationItem);
            }
            case 2: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                return presenter.paymentSource.resolveDefault(locationItem, new WalletMapper(presenter, 0));
            }
            case 3: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                WalletService walletService = presenter.paymentSource;
                DelegatingConsumer consumerSetListener = new DelegatingConsumer(3, presenter, locationItem);
                InstallReferrerListener installReferrerListener = (InstallReferrerListener) walletService.walletRepository;
                // getClass() on the service only forces a NullPointerException if it is null; the
                // value is discarded.
                walletService.getClass();
                int ordinal = locationItem.paymentType.ordinal();
                // Maps the payment type's ordinal to a PaymentDetails key. Ordinals 1 to 10 each
                // pick one constant in order: ordinal 1 gives BY_CARD, ordinal 2 gives
                // BY_NATIVE_APPLE_PAY and ordinal 10 gives BY_DANA_E_WALLET. Ordinal 0 and
                // anything above 10 give null.
                PaymentDetails paymentType = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? ordinal != 6 ? ordinal != 7 ? ordinal != 8 ? ordinal != 9 ? ordinal != 10 ? null : PaymentDetails.BY_DANA_E_WALLET : PaymentDetails.BY_FAWRY : PaymentDetails.BY_ZAIN_CASH : PaymentDetails.BY_MPESA : PaymentDetails.BY_STRIPE_APPLE_PAY : PaymentDetails.BY_MTN : PaymentDetails.BY_GOPAY : PaymentDetails.BY_PIX : PaymentDetails.BY_NATIVE_APPLE_PAY : PaymentDetails.BY_CARD;
                Maybe maybe = null;
                // Currency resolution runs only when the item has no currency yet and its type
                // maps to a key. Otherwise maybe stays null and the item passes through unchanged
                // at the end.
                if (locationItem.currency == null && paymentType != null) {
                    Map map = locationItem.options.currencies;
                    // A missing currencies map and a missing entry for this key both leave
                    // currencies null.
                    Map currencies = map != null ? (Map) map.get(paymentType) : null;
                    // Candidate currencies are the map's keys, copied into a list in the map's
                    // iteration order. An empty map gives an empty list, not an error.
                    ArrayList arrayList = currencies != null ? new ArrayList(currencies.keySet()) : null;
                    // With no currency table for this type, the chain fails with
                    // IllegalArgumentException instead of emitting the item.
                    if (arrayList == null) {
                        maybe = Maybe.error(new IllegalArgumentException("Currency not defined."));
                    } else {
                        Maybe currencyList = Maybe.just(arrayList);
                        // For cards only, the candidate list is passed through two further maps.
                        // The first value of the repository's observed stream, mapped by
                        // ResultMapper, goes through CaseDispatcher and then CurrencyFilter, which
                        // holds the candidate list.
                        if (paymentType == PaymentDetails.BY_CARD) {
                            Observable map2 = installReferrerListener.observe().map(new ResultMapper(13));
                            map2.getClass();
                            // defaultIfEmpty turns the Maybe into a Single holding an empty set
                            // when the stream ends without a value, so the following maps still
                            // run.
                            Single single = new ObservableElementAtMaybe(map2, 0L).defaultIfEmpty(Collections.emptySet());
                            CaseDispatcher cases = new CaseDispatcher(2);
                            single.getClass();
                            SingleMap singleMap = new SingleMap(single, cases);
                            CurrencyFilter currencyFilter = new CurrencyFilter(2, arrayList);
                            currencyList = new SingleMap(singleMap, currencyFilter).toMaybe();
                        }
                        MessagingAdapter element = new MessagingAdapter(4, locationItem, consumerSetListener);
                        currencyList.getClass();
                        // The candidate list, filtered or not, is flat-mapped by a
                        // MessagingAdapter holding the item and the listener created above. That
                        // result becomes the step's output.
                        maybe = new MaybeFlatten(currencyList, element);
                    }
                }
                return maybe == null ? Maybe.just(locationItem) : maybe;
            }
            case 4: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                WalletService walletService = presenter.paymentSource;
                WalletFilter filter = new WalletFilter(presenter, 1);
                WalletMapper mapper = new WalletMapper(presenter, 1);
                walletService.getClass();
                // Card fetching for this step is delegated to the static WalletService helper,
                // with a filter and a mapper both bound to the presenter.
                return WalletService.fetchCardsIfNeeded(locationItem, filter, mapper);
            }
            case 5: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                presenter.paymentSource.getClass();
                // Only Pix items are checked. Any other type, and a Pix item with no cards for its
                // currency, passes through unchanged.
                if (locationItem.paymentType == PaymentType2.BY_PIX) {
                    List cards = locationItem.options.cardsFor(PaymentDetails.BY_PIX, locationItem.currency);
                    if (cards != null && cards.size() > 0) {
                        Card card = (Card) cards.get(0);
                        // blockingGet waits on the calling thread for the repository lookup of the
                        // first card. An empty lookup defaults to false, and only a false mapped
                        // result leads to opening a screen.
                        if (!(Boolean) ((PixRepository) presenter.paymentMethodFactory.instance).accountFor(card).map(new CollectionFunctions(22)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                            Dependencies dependencies = presenter.walletUseCase;
                            Card firstCard = (Card) cards.get(0);
                            dependencies.getClass();
                            OptionalScreenSupplier optionalScreenSupplier = new OptionalScreenSupplier(dependencies, firstCard, 2);
                            ScreenHandler screenHandler = new ScreenHandler(dependencies, 18);
                            // The router opens a screen hosted by the presenter. Its Optional
                            // result is unwrapped, so an empty Optional completes the step with no
                            // value.
                            Maybe result = dependencies.router.open(presenter, optionalScreenSupplier, screenHandler).mapOptional(new OptionalMapper(18));
                            CaseDispatcher caseDispatcher = new CaseDispatcher(5);
                            MaybeFilter maybeFilter = new MaybeFilter(result, caseDispatcher);
                            WalletStateUpdater walletStateUpdater = new WalletStateUpdater(locationItem, 1);
                            maybeFilter.getClass();
                            // Results rejected by the filter also complete empty; an accepted
                            // result is applied to the item through WalletStateUpdater.
                            return new MaybeMap(maybeFilter, walletStateUpdater);
                        }
                    }
                }
                return Maybe.just(locationItem);
            }
            case 6: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                presenter.paymentSource.getClass();
                // Follows the same shape as the Pix step, but uses the mobile wallet repository
                // and a DualScreenSupplier that also receives BY_MTN.
                if (locationItem.paymentType == PaymentType2.BY_MTN) {
                    List cards = locationItem.options.cardsFor(PaymentDetails.BY_MTN, locationItem.currency);
                    if (cards != null && cards.size() > 0) {
                        Card card = (Card) cards.get(0);
                        if (!(Boolean) ((MobileWalletRepository) presenter.transactionRepository.payload).accountFor(card).map(new CollectionFunctions(17)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                            Dependencies dependencies = presenter.walletUseCase;
                            Card firstCard = (Card) cards.get(0);
                            PaymentDetails paymentDetails = PaymentDetails.BY_MTN;
                            dependencies.getClass();
                            DualScreenSupplier dualScreenSupplier = new DualScreenSupplier(dependencies, firstCard, paymentDetails, 0);
                            ResultHandler resultHandler = new ResultHandler(dependencies, 29);
                            Maybe result = dependencies.router.open(presenter, dualScreenSupplier, resultHandler);
                            OptionalMapper optionalMapper = new OptionalMapper(15);
                            result.getClass();
                            // MaybeMapOptional is the operator behind mapOptional, so an empty
                            // Optional here likewise completes without a value.
                            MaybeMapOptional maybeMapOptional = new MaybeMapOptional(result, optionalMapper);
                            CaseDispatcher caseDispatcher = new CaseDispatcher(4);
                            MaybeFilter maybeFilter = new MaybeFilter(maybeMapOptional, caseDispatcher);
                            WalletStateUpdater walletStateUpdater = new WalletStateUpdater(locationItem, 1);
                            maybeFilter.getClass();
                            return new MaybeMap(maybeFilter, walletStateUpdater);
                        }
                    }
                }
                return Maybe.just(locationItem);
            }
            case 7: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                presenter.paymentSource.getClass();
                // Matches the MTN step except for the M-Pesa type, the M-Pesa key and the
                // CaseDispatcher filter.
                if (locationItem.paymentType == PaymentType2.BY_MPESA) {
                    List cards = locationItem.options.cardsFor(PaymentDetails.BY_MPESA, locationItem.currency);
                    if (cards != null && cards.size() > 0) {
                        Card card = (Card) cards.get(0);
                        if (!(Boolean) ((MobileWalletRepository) presenter.transactionRepository.payload).accountFor(card).map(new CollectionFunctions(17)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                            Dependencies dependencies = presenter.walletUseCase;
                            Card firstCard = (Card) cards.get(0);
                            PaymentDetails paymentDetails = PaymentDetails.BY_MPESA;
                            dependencies.getClass();
                            DualScreenSupplier dualScreenSupplier = new DualScreenSupplier(dependencies, firstCard, paymentDetails, 0);
                            ResultHandler resultHandler = new ResultHandler(dependencies, 29);
                            Maybe result = dependencies.router.open(presenter, dualScreenSupplier, resultHandler);
                            OptionalMapper optionalMapper = new OptionalMapper(15);
                            result.getClass();
                            MaybeMapOptional maybeMapOptional = new MaybeMapOptional(result, optionalMapper);
                            CaseDispatcher caseDispatcher = new CaseDispatcher(3);
                            MaybeFilter maybeFilter = new MaybeFilter(maybeMapOptional, caseDispatcher);
                            WalletStateUpdater walletStateUpdater = new WalletStateUpdater(locationItem, 1);
                            maybeFilter.getClass();
                            return new MaybeMap(maybeFilter, walletStateUpdater);
                        }
                    }
                }
                return Maybe.just(locationItem);
            }
            case 8: {
                // This step takes a Card rather than a LocationItem and starts a flow for it
                // through startFlow instead of router.open.
                Card card = (Card) obj;
                WalletPresenter2 presenter = this.owner;
                Dependencies dependencies = presenter.walletUseCase;
                dependencies.getClass();
                OptionalScreenSupplier optionalScreenSupplier = new OptionalScreenSupplier(dependencies, card, 1);
                return dependencies.startFlow(presenter, optionalScreenSupplier, new ScreenHandler(dependencies, 4));
            }
            case 9: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                presenter.paymentSource.getClass();
                // Fawry items are checked through find on the repository held by paymentFactory.
                // The rest mirrors the Pix step.
                if (locationItem.paymentType == PaymentType2.BY_FAWRY) {
                    List cards = locationItem.options.cardsFor(PaymentDetails.BY_FAWRY, locationItem.currency);
                    if (cards != null && cards.size() > 0) {
                        Card card = (Card) cards.get(0);
                        if (!(Boolean) ((GoPayRepository) presenter.paymentFactory.instance).find(card).map(new CollectionFunctions(14)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                            Dependencies dependencies = presenter.walletUseCase;
                            Card firstCard = (Card) cards.get(0);
                            dependencies.getClass();
                            OptionalScreenSupplier optionalScreenSupplier = new OptionalScreenSupplier(dependencies, firstCard, 3);
                            ScreenHandler screenHandler = new ScreenHandler(dependencies, 19);
                            Maybe result = dependencies.router.open(presenter, optionalScreenSupplier, screenHandler).mapOptional(new OptionalMapper(20));
                            CaseDispatcher caseDispatcher = new CaseDispatcher(0);
                            MaybeFilter maybeFilter = new MaybeFilter(result, caseDispatcher);
                            WalletStateUpdater walletStateUpdater = new WalletStateUpdater(locationItem, 1);
                            maybeFilter.getClass();
                            return new MaybeMap(maybeFilter, walletStateUpdater);
                        }
                    }
                }
                return Maybe.just(locationItem);
            }
            case 10: {
                LocationItem locationItem = (LocationItem) obj;
                WalletPresenter2 presenter = this.owner;
                presenter.getClass();
                // Coupon items open one screen configuration and every other type opens another.
                // Both unwrap the router's Optional result, so an empty result completes without a
                // value.
                if (locationItem.paymentType.equals(PaymentType2.BY_COUPON)) {
                    Dependencies dependencies = presenter.walletUseCase;
                    dependencies.getClass();
                    IndexedScreenSupplier indexedScreenSupplier = new IndexedScreenSupplier(dependencies, locationItem, 5);
                    ScreenHandler screenHandler = new ScreenHandler(dependencies, 12);
                    return dependencies.router.open(presenter, indexedScreenSupplier, screenHandler).mapOptional(new OptionalMapper(17));
                }
                Dependencies dependencies = presenter.walletUseCase;
                dependencies.getClass();
                IndexedScreenSupplier indexedScreenSupplier = new IndexedScreenSupplier(dependencies, locationItem, 4);
                ScreenHandler screenHandler = new ScreenHandler(dependencies, 7);
                return dependencies.router.open(presenter, indexedScreenSupplier, screenHandler).mapOptional(new OptionalMapper(16));
            }
            default: {
                // Any kind not matched above lands here and expects an Optional of Card. An empty
                // Optional passes null to select.
                Optional optional = (Optional) obj;
                return this.owner.merchant.select((Card) optional.orElse(null));
            }
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // Argument order: a flag that adds the transactions entry, the payment method list, a flag
        // that forces the payments entry, and the tip amount.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        List paymentMethods = (List) obj2;
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        Double tips = (Double) obj4;
        WalletPresenter2 walletPresenter2 = this.owner;
        // The presenter keeps the latest list, while a new entry list is built on each call.
        walletPresenter2.paymentMethods = paymentMethods;
        ArrayList arrayList = new ArrayList();
        // The payments entry appears when methods exist or the force flag is set. Its label is the
        // default card's brand label, or null when no default card is found.
        if (!paymentMethods.isEmpty() || booleanValue2) {
            SavedCard defaultCard = walletPresenter2.merchantRepository.findDefault(paymentMethods);
            arrayList.add(new WalletEntry(Callback.PAYMENTS, defaultCard != null ? defaultCard.getBrandLabel() : null));
        }
        // Entry order is fixed: payments, tips, coupons, transactions. E.g. an empty list, force
        // flag false, transactions flag true and tips 2.5 yield [TIPS 2.5, COUPONS, TRANSACTIONS].
        arrayList.add(new WalletEntry(Callback.TIPS, tips));
        arrayList.add(new WalletEntry(Callback.COUPONS, null));
        if (booleanValue) {
            arrayList.add(new WalletEntry(Callback.TRANSACTIONS, null));
        }
        return arrayList;
    }
}
