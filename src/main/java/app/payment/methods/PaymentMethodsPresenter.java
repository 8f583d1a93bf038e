/*
 * Lets the user pick a payment method for an order being built. The constructor derives the
 * allowed methods from the tariffs of the order's zone that pass the company and validator
 * filters. onStart draws those methods through showPaymentMethods and subscribes to the order's
 * payment-method stream. It also follows card-store updates when the set holds an entry equal to a
 * no-argument AllowedMethod. handleEvent closes the screen, starts the add-card flow, confirms a
 * card in two steps (event 3, then event 4), or applies a method through selectPaymentMethod.
 * initDependencies must run before onStart, because onStart uses paymentRepository.
 */
package app.payment.methods;

import analytics.EventParams;
import storage.KeyValueStore;

import selection.PaymentMethodPicker;

import payment.SavedCard;

import collections.CollectionFlags;
import collections.SortedCollection;

import com.google.firebase.messaging.q_2;

import app.util.helpers.Utils;

import checks.Checks;
import compare.PaymentKinds;

import app.di.AppComponent;

import app.inappmessaging.InAppMessagingDispatcher;

import app.functions.BiFactory;

import app.validation.TariffValidator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.diagnostics.EventLogger;

import main.MainScreenPresenter;

import app.registration.OptionalMapper;

import app.catalog.TariffCatalogUtils;

import model.PaymentType;

import app.route.RouteEvent;

import app.booking.filter.OrderStream;

import app.dispatch5.Dispatcher;
import app.dispatch5.CollectionFunctions;
import app.dispatch5.PaymentOptions;
import app.context.ScreenContext;

import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;

import paymentlist.PaymentAction;
import paymentlist.PaymentMethodRequest;

import paymentmethods.AllowedMethod;

import prefs.PaymentPreferences;

import app.ride.EmptyPayment;

import nullability.Values;

import paymentsdi.PaymentsModule;

import app.company.CompanyInfo;
import app.taximeter.TariffFilter;

import remote.CardStore;
import data.WalletSource;

import factory.Dependencies;
import routing.FallbackSupplier;
import factory.IndexedListSupplier;

import rx.CompletableCallback;

import app.order.flow.OrderScreen;

import app.messages.OfferFlag;
import app.messages.PaymentMethodKind;

import tasks.IndexedAction;

import tracking.TrackingConfig;

import app.util.CollectionUtils;

public final class PaymentMethodsPresenter extends OrderScreen {
    public final OrderStream args;
    /**
     * Fixed at construction. An empty set makes onStart report the problem and close the screen.
     */
    public final Set allowedMethods;
    public final ArrayList cardList;
    public Dependencies paymentRouter;
    public Dispatcher paymentRepository;
    public PaymentOptions paymentDataSource;
    public PaymentMethodPicker paymentMethodsSource;
    /**
     * Card tag set by event case 3 and read by case 4. It stays null until case 3 has run.
     */
    public String selectedTag;
    /**
     * Each allowed kind is compared with this through PaymentKinds.matches to decide which rows
     * are drawn as selected.
     */
    public PaymentMethodKind selectedMethod;

    @Override
    public final void onStart() {
        super.onStart();
        show(PaymentAction.ALLOW_ADD_CARD, CollectionFlags.hasItems(this.cardList));
        Set set = this.allowedMethods;
        // With no allowed methods there is nothing to choose. The problem is reported to tracker
        // and the screen closes before any subscription is made.
        if (set.isEmpty()) {
            NullPointerException illegalStateException = new NullPointerException("Finishing a select payment method screen with empty allowedPaymentMethods");
            this.tracker.report(illegalStateException);
            finish();
            return;
        }
        // Each card-store update is mapped through CollectionFunctions(4) and passed to consumer
        // kind 1.
        if (set.contains(new AllowedMethod())) {
            Disposable[] disposableArr = {((CardStore) this.paymentRepository.cardSource).cards.updates.map(new CollectionFunctions(4)).subscribe(new PaymentEventConsumer(this, 1))};
            this.disposables.addAll(disposableArr);
        }
        // For any non-empty set, the order's payment-method stream is followed and feeds consumer
        // kind 2.
        Disposable[] disposableArr2 = {this.args.paymentMethods.subscribe(new PaymentEventConsumer(this, 2))};
        this.disposables.addAll(disposableArr2);
        // The list is drawn once straight away from the current state, without waiting for either
        // stream.
        showPaymentMethods();
    }

    @Override
    public final void initDependencies(AppComponent activityComponent) {
        this.presenter = activityComponent.createSettingsPresenter();
        MainScreenPresenter mainScreenPresenter = (MainScreenPresenter) activityComponent.instanceFactory;
        this.paymentRepository = mainScreenPresenter.createDispatcher();
        Object defaults = PaymentMethodPicker.DEFAULT;
        // Preferences come from the parent component's storage. A null store fails checkNotNull
        // before the picker is built.
        KeyValueStore preferenceSource = ((AppComponent) activityComponent.parent).storage();
        Utils.checkNotNull(preferenceSource);
        // selectPaymentMethod later casts the picker's preferences back to PaymentPreferences, so
        // they must stay of that type.
        this.paymentMethodsSource = new PaymentMethodPicker(new PaymentPreferences(preferenceSource, 1), ((PaymentsModule) activityComponent.paymentsModule).userAccountStore());
        this.paymentDataSource = activityComponent.paymentOptions();
        Dependencies dependencies = ((q_2) activityComponent.messaging).d();
        Utils.checkNotNull(dependencies);
        this.paymentRouter = dependencies;
    }

    public PaymentMethodsPresenter(ScreenContext rxHolder, OrderStream args) {
        super(rxHolder);
        this.args = args;
        // An empty companyInfo Optional gives a null company, and a null company leaves the
        // allowed set empty.
        CompanyInfo company = (CompanyInfo) ((Optional) CollectionUtils.unwrap(args.companyInfo)).orElse(null);
        // The route must have a current value. Checks.checkNotNull rejects a missing one.
        EmptyPayment data = (EmptyPayment) Checks.checkNotNull(Values.current(args.routeObservable));
        List availableTariffs = TariffCatalogUtils.tariffsForZone(data.regionInfo, data.zone);
        // This empty default is kept when either the company or the zone's tariff list is null.
        Set set = Collections.emptySet();
        if (company != null && availableTariffs != null) {
            // Flag derived from delayMillis and passed to every validator in the loop below.
            boolean isHistory = Utils.isPositive((Long) CollectionUtils.unwrap(args.delayMillis));
            Set set2 = new HashSet();
            // A tariff must pass TariffFilter for the company's airline and cabin, and then the
            // validator. Each payment type of a passing tariff becomes one AllowedMethod. Example:
            // passing tariff A lists CREDIT_CARD and WALLET, and passing tariff B has null
            // paymentTypes; A adds two entries and B adds none.
            for (OfferFlag item : (List<OfferFlag>) availableTariffs) {
                if (TariffFilter.matches(item, company.airline, company.cabin)) {
                    TariffValidator anticipationFilter = new TariffValidator();
                    anticipationFilter.setTariff(item);
                    if (anticipationFilter.isAllowed(isHistory)) {
                        List paymentTypes = item.paymentTypes;
                        if (paymentTypes == null) {
                            paymentTypes = new ArrayList();
                        }
                        for (PaymentType next : (List<PaymentType>) paymentTypes) {
                            set2.add(new AllowedMethod(new PaymentMethodKind(next)));
                        }
                    }
                }
            }
            set = set2;
        }
        this.allowedMethods = set;
        // If this is null, showPaymentMethods gives the ordinal-1 method no rows.
        this.cardList = Utils.findCreditCardCandidates(args);
        this.functionFactory = new BiFactory(16);
    }

    /**
     * Records a chosen method in three places: the analytics log, the two-slot preference history
     * and the order itself. hashSet is passed unchanged to the batched IndexedAction; handleEvent
     * passes null.
     */
    public final void selectPaymentMethod(PaymentMethodKind paymentMethodKind, HashSet hashSet) {
        PaymentType paymentType = paymentMethodKind.type;
        // Touches the tracking configuration before the change is logged.
        int trackingLevel = TrackingConfig.level;
        EventLogger.log("Order_PaymentMethodChange", new EventParams(paymentType, 14));
        PaymentPreferences preferenceStore = (PaymentPreferences) this.paymentMethodsSource.preferences;
        // The old primary is read before it is overwritten, so it can move to the second slot.
        // Example: with WALLET stored and CREDIT_CARD now chosen, secondPaymentMethodTag becomes
        // WALLET and paymentMethodTag becomes CREDIT_CARD.
        PaymentMethodKind previousKind = preferenceStore.read("paymentMethodTag");
        // With no previous choice, the second slot keeps whatever it already held.
        if (previousKind != null) {
            preferenceStore.write("secondPaymentMethodTag", previousKind);
        }
        preferenceStore.write("paymentMethodTag", paymentMethodKind);
        IndexedAction update = new IndexedAction(this, hashSet, paymentMethodKind, 24);
        this.args.runBatched(update);
        // Only CREDIT_CARD and WALLET leave the screen open. For WALLET, handleEvent goes on with
        // the wallet checks.
        if (!paymentType.equals(PaymentType.CREDIT_CARD) && !paymentType.equals(PaymentType.WALLET)) {
            finish();
        }
    }

    /**
     * Rebuilds every row on each call from allowedMethods, selectedMethod and the card store, and
     * pushes the result in one SHOW_PAYMENTS update.
     */
    public final void showPaymentMethods() {
        SortedCollection sortedCollection = new SortedCollection(new sorting.SortKey(12));
        for (AllowedMethod next : (Set<AllowedMethod>) this.allowedMethods) {
            PaymentMethodKind paymentMethodKind = next.kind;
            List list;
            boolean matches = PaymentKinds.matches(paymentMethodKind, this.selectedMethod);
            int ordinal = paymentMethodKind.type.ordinal();
            // Ordinals 0, 3, 5 and 6 get a single row with no card. Ordinal 1 gets card rows. Any
            // other ordinal gets none.
            if (ordinal == 0 || ordinal == 5 || ordinal == 3 || ordinal == 6) {
                list = Collections.singletonList(new PaymentMethodRequest(paymentMethodKind, null, matches, false, false));
            } else if (ordinal == 1) {
                ArrayList arrayList = this.cardList;
                // A null cardList gives this method no rows at all. An empty card store gives it
                // one row with no card.
                if (arrayList == null) {
                    list = Collections.emptyList();
                } else {
                    Collection values = ((CardStore) this.paymentRepository.cardSource).getCards();
                    if (values.isEmpty()) {
                        list = Collections.singletonList(new PaymentMethodRequest(paymentMethodKind, null, matches, false, false));
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = values.iterator();
                        while (it2.hasNext()) {
                            // Each group in the store contributes only its first card, so every
                            // group must hold at least one card.
                            SavedCard savedCard = (SavedCard) ((Collection) it2.next()).iterator().next();
                            String title = savedCard.getTitle();
                            SavedCard findCard = this.paymentRepository.findCard(title, arrayList);
                            boolean selected;
                            // missing marks a stored card that cardList does not contain. Such a
                            // card is never selected.
                            boolean missing = findCard == null;
                            boolean isAcceptedPending = findCard == null ? false : findCard.isAcceptedPending();
                            // A card row is selected only if four things hold: the card is in
                            // cardList, the method matches selectedMethod, isCardAllowed accepts
                            // it, and it is not accepted-pending. If any one fails, the row is
                            // unselected.
                            if (findCard != null && matches && this.paymentRepository.isCardAllowed(title, arrayList) && !isAcceptedPending) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            arrayList2.add(new PaymentMethodRequest(paymentMethodKind, savedCard, selected, missing, isAcceptedPending));
                        }
                        list = arrayList2;
                    }
                }
            } else {
                list = Collections.emptyList();
            }
            sortedCollection.addAll(list);
        }
        show(PaymentAction.SHOW_PAYMENTS, sortedCollection);
    }

    @Override
    public final void handleEvent(RouteEvent event) {
        RouteEvent paymentEvent = (PaymentEvent) event;
        PaymentEventType paymentEventType = (PaymentEventType) paymentEvent.type;
        // Cases 0 and 1 close the screen. Case 2 opens add-card. Cases 3 and 4 form the confirm
        // sequence. Case 5 selects a method. Every other ordinal is ignored.
        switch (paymentEventType.ordinal()) {
            case 0:
            case 1:
                finish();
                return;
            case 2:
                Dependencies paymentRouter = this.paymentRouter;
                ArrayList arrayList = this.cardList;
                // Starts the add-card flow with cardList. OptionalMapper(29) maps the loaded value
                // to an Optional, and only a present one reaches consumer kind 0.
                Maybe maybe = paymentRouter.source.load(this, new IndexedListSupplier(paymentRouter, arrayList, 9), new FallbackSupplier(paymentRouter, 9));
                OptionalMapper optionalMapper = new OptionalMapper(29);
                Disposable[] disposableArr = {new MaybeMapOptional(maybe, optionalMapper).subscribe(new PaymentEventConsumer(this, 0))};
                this.disposables.addAll(disposableArr);
                return;
            case 3:
                // Only stores the tag and shows progress. Confirmation waits for event 4.
                this.selectedTag = (String) paymentEvent.payload;
                show(PaymentAction.SHOW_PROGRESS, Boolean.TRUE);
                return;
            case 4:
                CompositeDisposable compositeDisposable = this.disposables;
                // Confirms the card stored by case 3. CompletableCallback wraps the confirmation
                // with action 0. Success runs action 1, and any error goes to
                // TrackingErrorConsumer.
                Completable confirmation = this.paymentRepository.confirmCard(this.selectedTag, this.cardList);
                PaymentEventAction hideProgress = new PaymentEventAction(this, 0);
                Completable completable = new CompletableCallback(confirmation, hideProgress);
                PaymentEventAction onConfirmed = new PaymentEventAction(this, 1);
                Disposable[] disposableArr2 = {completable.subscribe(onConfirmed, new errors.TrackingErrorConsumer(this.tracker, 2))};
                compositeDisposable.addAll(disposableArr2);
                return;
            case 5:
                PaymentMethodKind paymentMethodKind = (PaymentMethodKind) paymentEvent.payload;
                // The selection is stored first. For any type other than CREDIT_CARD or WALLET,
                // selectPaymentMethod has already closed the screen.
                selectPaymentMethod(paymentMethodKind, null);
                if (paymentMethodKind.type == PaymentType.WALLET) {
                    Observable observable = ((WalletSource) this.paymentDataSource.source).observe().map(new CollectionFunctions(27));
                    Boolean defaultValue = Boolean.FALSE;
                    // Each wallet flag is the first value of observe() after its
                    // CollectionFunctions map, or FALSE if the stream completes empty. The zip
                    // waits for both flags before InAppMessagingDispatcher(12) turns the pair into
                    // a Completable.
                    ObservableElementAtSingle single = new ObservableElementAtSingle(observable, 0L, defaultValue);
                    Observable observable1 = ((WalletSource) this.paymentDataSource.source).observe().map(new CollectionFunctions(29));
                    Single zipped = Single.zip(single, new ObservableElementAtSingle(observable1, 0L, defaultValue), new app.instrument.FunctionDispatcher(6));
                    InAppMessagingDispatcher dispatcher = new InAppMessagingDispatcher(this, 12);
                    Disposable[] disposableArr3 = {new SingleFlatMapCompletable(zipped, dispatcher).subscribe(new PaymentEventAction(this, 2), new errors.TrackingErrorConsumer(this.tracker, 2))};
                    this.disposables.addAll(disposableArr3);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
