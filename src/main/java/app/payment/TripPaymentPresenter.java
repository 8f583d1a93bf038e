/*
 * Drives the trip-completion payment screen: it shows the amount still due, the payments already
 * made, the chosen payment type and an SOS button, and it pays by card, with an optional encrypted
 * CVV, or by Apple Pay. initDependencies must run before onStart, which reads paymentService and
 * cardRepository to subscribe to the order session's order, payment and status streams and to card
 * updates. Those updates flow into loadPayments and onPaymentUpdated, which recompute the due
 * amount and payment list and may open the completion dialog. That dialog opens at most once,
 * guarded by completionDialogShown. The processing flag, the last entered CVV and a stale-key
 * retry counter are shared between the event handler and these callbacks.
 */
package app.payment;

import viewstate.PaymentError;
import viewstate.PaymentItem;
import viewstate.PaymentTypeState;
import viewstate.ViewAction;

import dto.OrderData;
import app.messages.OrderStatus;
import model.GlobalEmergencyConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeZipArray;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Pattern;

import model.EntityId;
import model.Money;
import app.model.Payment;
import model.PaymentStatus;
import model.PaymentType;
import trips.Trip;

public final class TripPaymentPresenter extends app.order.flow.OrderScreen {
    /**
     * Matched with matches(), so the whole string must be three or four digits: "123" and "1234"
     * pass, while "12", "12345" and "12a" do not.
     */
    public static final Pattern CVV_PATTERN = Pattern.compile("[0-9]{3,4}");
    public cards.CardRepository cardRepository;
    public repository.EncryptionKeyRepository keyRepository;
    public payments.TripPaymentService paymentService;
    public factory.Dependencies dialogManager;
    public selection.PaymentSelection paymentSelection;
    /**
     * Mirrors what the view was last told; setProcessing sends a command only when this changes.
     */
    public boolean processing;
    public boolean completionDialogShown;
    /**
     * The last CVV entered through event 5, kept so onPaymentUpdated can pay again with it when
     * the key went stale.
     */
    public String cvv;
    public boolean applePayAvailable;
    /**
     * Never reset in this class, so the retry limit counts over the whole life of the screen.
     */
    public int staleKeyRetries = 0;
    public final Trip order;
    public final app.sos.SosLauncher sosDialer;
    /**
     * Rebuilt by updateSosButton with at most two entries, the driver's number first and then the
     * support number.
     */
    public final containers.StringList sosNumbers;

    public TripPaymentPresenter(app.context.ScreenContext navigator, Trip order) {
        super(navigator);
        this.order = order;
        stateFactory = new app.state.StateFactory(28);
        sosDialer = component.sosLauncher();
        sosNumbers = new containers.StringList(1);
        updateTrip(order.getTripId());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The session comes from paymentService, so this throws if initDependencies has not run
        // first.
        orders.OrderSession session = paymentService.session;
        Trip order = this.order;
        Payment activePayment = order.getActivePayment();
        // The active payment is applied before loading, so the view reflects it while the server
        // state is fetched.
        if (activePayment != null) {
            onPaymentUpdated(activePayment);
        }
        loadPayments(order);
        updateSosButton();
        Disposable disposable = session.orderUpdates.subscribe(new TripPaymentConsumer(this, 0));
        TripPaymentFunction paymentFilter = new TripPaymentFunction(this, 2);
        PublishSubject paymentEvents = session.paymentEvents;
        // Payment events pass TripPaymentFunction 2 as a filter, are mapped by PaymentMapper 21,
        // and reach consumer 6.
        Disposable disposable1 = new ObservableFilter<>(paymentEvents, paymentFilter).map(new PaymentMapper(21)).subscribe(new TripPaymentConsumer(this, 6));
        TripPaymentFunction statusFilter = new TripPaymentFunction(this, 3);
        PublishSubject statusEvents = session.statusEvents;
        Disposable disposable2 = new ObservableFilter<>(statusEvents, statusFilter).subscribe(new TripPaymentConsumer(this, 7));
        cards.CardRepository.State cardEvents = cardRepository.state;
        Observable observable = cardEvents.updates;
        TripPaymentFunction cardFilter = new TripPaymentFunction(this, 4);
        Disposable[] disposables = {disposable, disposable1, disposable2,
                new ObservableFilter<>(observable, cardFilter).subscribe(new TripPaymentConsumer(this, 8))};
        // All four subscriptions are disposed along with the screen's composite.
        subscriptions.addAll(disposables);
    }

    @Override
    public final void initDependencies(app.di.AppComponent appComponent) {
        app.routing.Route themeProvider = ((app.di.AppComponent) appComponent.parent).getAccountManager();
        checks.Preconditions.checkNotNull(themeProvider);
        views.ViewBinder binder = new views.ViewBinder(themeProvider, 1);
        app.strings.LocalizedStrings strings = binder.strings();
        tripcomplete.TripCompleteView view = (tripcomplete.TripCompleteView) binder.view;
        // The back button stays disabled on this screen.
        view.backButton.setEnabled(false);
        String title = strings.getCompletedLabel();
        view.titleLabel.setText(title);
        app.presentation.ViewField sosButton = view.sosButton;
        sosButton.setText("SOS");
        view.sosDescriptionLabel.setText(strings.emergencyLabel());
        sosButton.setContentDescription(strings.emergencyLabel());
        view.progressView.setVisible(false);
        String payByCardText = binder.strings().cardPaymentLabel();
        view.payByCardButton.setText(payByCardText);
        String cashText = binder.strings().getCashLabel();
        view.cashButton.setText(cashText);
        String changeMethodText = binder.strings().paymentMethodLabel();
        view.changeMethodButton.setText(changeMethodText);
        app.places.IntKey applePayIcon = binder.icons.get("APPLE_PAY");
        view.applePayIcon.setIcon(applePayIcon);
        String applePayText = binder.strings().payWith();
        view.applePayLabel.setText(applePayText);
        String paymentsTitle = binder.strings().getPaymentLabel();
        view.paymentsTitle.setText(paymentsTitle);
        handlers.BinderClickHandler clickHandler = new handlers.BinderClickHandler(binder, 23);
        view.contentView.setOnClick(clickHandler);
        presenter = binder;
        paymentdi.PaymentComponent paymentComponent = appComponent.tripPaymentComponent;
        cardRepository = paymentComponent.cardRepository();
        keyRepository = paymentComponent.keyRepository();
        paymentService = paymentComponent.tripPaymentService();
        factory.Dependencies manager = ((com.google.firebase.messaging.q_2) appComponent.dialogModule).d();
        checks.Preconditions.checkNotNull(manager);
        dialogManager = manager;
    }

    /**
     * Returns true only on the first call that finds the order status outside NOT_COMPLETED;
     * callers such as loadPayments use that result to stop their own work.
     */
    public final boolean showCompletionDialog() {
        if (!completionDialogShown) {
            Trip order = this.order;
            OrderStatus status = order.getStatus();
            if (!orders.OrderStatuses.NOT_COMPLETED.contains(status)) {
                // Other dialogs are closed first so the completion dialog is the only one showing.
                dismissDialogs();
                factory.Dependencies dialogManager = this.dialogManager;
                factory.ChangeDataSupplier factory = new factory.ChangeDataSupplier(dialogManager, order, 8);
                dialogs.DialogResultHandler handler = new dialogs.DialogResultHandler(dialogManager, 7);
                Disposable[] disposables = {dialogManager.dialogs.showForResult(this, factory, handler).subscribe(new TripPaymentConsumer(this, 2))};
                subscriptions.addAll(disposables);
                // Set after subscribing, so each later call returns false even if the dialog was
                // dismissed.
                completionDialogShown = true;
                return true;
            }
        }
        return false;
    }

    public final void payByCard(String cvv) {
        // Requires a selected method whose value is CardDetails. When the card needs a CVV and
        // none or a malformed one is given, for example "12", the view is asked for CVV input and
        // no payment starts.
        if (((paymentmethods.CardDetails) paymentSelection.method.value).cvvRequired && (cvv == null || !CVV_PATTERN.matcher(cvv).matches())) {
            sendEmptyCommand(ViewAction.SHOW_CARD_CVV_INPUT);
            return;
        }
        Maybe maybe;
        // Without a CVV the card id is paired with null and no key is fetched.
        if (cvv == null) {
            EntityId cardId = ((paymentmethods.CardDetails) paymentSelection.method.value).cardId;
            maybe = Maybe.just(new kotlin.Pair(cardId, null));
        } else {
            Maybe cardIdMaybe = Maybe.just(((paymentmethods.CardDetails) paymentSelection.method.value).cardId);
            repository.EncryptionKeyRepository keyRepository = this.keyRepository;
            EntityId keyId = ((paymentmethods.CardDetails) paymentSelection.method.value).encryptionKeyId;
            // firstOrError takes the first key list emitted and fails if the stream completes
            // without one.
            Single single = keyRepository.getKeys(Collections.singletonList(keyId)).firstOrError();
            functions.KeyFunction keyFunction = new functions.KeyFunction(keyId);
            SingleMap map = new SingleMap<>(single, keyFunction);
            // Given the key repository and the raw CVV, this step produces the value that
            // PaymentMapper 19 turns into a Maybe.
            lambdas.CapturingFunction encryptFunction = new lambdas.CapturingFunction(25, keyRepository, cvv);
            SingleMap map1 = new SingleMap<>(map, encryptFunction);
            PaymentMapper maybeMapper = new PaymentMapper(19);
            SingleFlatMapMaybe encryptedCvv = new SingleFlatMapMaybe<>(map1, maybeMapper);
            PaymentMapper zipper = new PaymentMapper(20);
            Objects.requireNonNull(cardIdMaybe, "source1 is null");
            Function function = Functions.toFunction(zipper);
            MaybeSource[] sources = {cardIdMaybe, encryptedCvv};
            // The zip emits only when both the card id and the encrypted CVV emit; if the CVV
            // Maybe is empty, toSingle below fails with NoSuchElementException, which reaches
            // consumer 5.
            maybe = new MaybeZipArray<>(sources, function);
        }
        // Processing is shown before subscribing, and PresenterRefreshAction 1 runs in doFinally
        // on success, error or disposal.
        setProcessing(true);
        Single single = maybe.toSingle();
        TripPaymentFunction payFunction = new TripPaymentFunction(this, 1);
        // TripPaymentFunction 1 turns the (card id, CVV) pair into the payment Completable.
        SingleFlatMapCompletable completable = new SingleFlatMapCompletable<>(single, payFunction);
        PresenterRefreshAction finish = new PresenterRefreshAction(this, 1);
        Disposable[] disposables = {new CompletableDoFinally(completable, finish)
                .subscribe(Functions.EMPTY_ACTION, new TripPaymentConsumer(this, 5))};
        subscriptions.addAll(disposables);
    }

    public final void loadPayments(Trip order) {
        // Once the completion dialog opens, nothing is loaded and no subscriptions are added.
        if (showCompletionDialog()) {
            return;
        }
        updatePayable();
        updatePaymentsList();
        Payment activePayment = order.getActivePayment();
        // Processing is shown only while the active payment is PROCESSING; a null active payment
        // clears it.
        setProcessing(activePayment != null && activePayment.status == PaymentStatus.PROCESSING);
        payments.TripPaymentService paymentService = this.paymentService;
        Trip currentOrder = this.order;
        Disposable disposable = paymentService.observePayments(currentOrder).subscribe(new TripPaymentConsumer(this, 3));
        Single single = this.paymentService.loadPaymentState(currentOrder);
        TripPaymentFunction stateMapper = new TripPaymentFunction(this, 0);
        // Loaded payment state is mapped by TripPaymentFunction 0 and handled by consumer 4, next
        // to the live payment stream of consumer 3.
        Disposable[] disposables = {disposable, new SingleMap<>(single, stateMapper).subscribe(new TripPaymentConsumer(this, 4))};
        subscriptions.addAll(disposables);
    }

    public final void onPaymentUpdated(Payment payment) {
        // Reads the failures of this payment only; a null list or no stored CVV skips the retry.
        ArrayList errors = payment.errors;
        // Pays again with the entered CVV when the encryption key went stale, at most three times.
        retry: {
            if (errors != null && cvv != null) {
                Iterator iterator = errors.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break retry;
                    }
                } while (((model.PaymentFailure) iterator.next()).code != model.PaymentErrorCode.ENCRYPTION_KEY_STALE || staleKeyRetries++ >= 3);
                payByCard(cvv);
            }
        }
        // Processing follows this update's status, while the error below uses the order's active
        // payment.
        setProcessing(payment.status == PaymentStatus.PROCESSING);
        updatePayable();
        updatePaymentsList();
        Trip order = this.order;
        Payment activePayment = order.getActivePayment();
        if (activePayment != null) {
            PaymentStatus status = activePayment.status;
            PaymentStatus rejected = PaymentStatus.REJECTED;
            ViewAction action = ViewAction.SHOW_PAYMENT_ERROR;
            String noCardTitle = null;
            PaymentError error;
            // A rejected payment passes 3 and, for a credit card, the card label from the
            // repository; any other status passes 1 and no title. Both carry the order's paid
            // amount.
            if (status == rejected) {
                String cardTitle = activePayment.type == PaymentType.CREDIT_CARD ? (String) cardRepository.state.labels.get(activePayment.cardId) : noCardTitle;
                Money paidAmount = order.getPaidAmount();
                error = new PaymentError(paidAmount, 3, cardTitle);
            } else {
                Money paidAmount = order.getPaidAmount();
                error = new PaymentError(paidAmount, 1, null);
            }
            sendCommand(action, error);
        }
        // Runs last so the view is updated before the completion dialog may take over.
        showCompletionDialog();
    }

    public final void setProcessing(boolean processing) {
        // Repeated calls with the same value send nothing, so the view sees each change once.
        if (this.processing != processing) {
            this.processing = processing;
            sendCommand(ViewAction.SHOW_PAYMENT_PROCESSING, processing);
        }
    }

    public final void setPaymentSelection(selection.PaymentSelection selection) {
        paymentSelection = selection;
        paymentmethods.PaymentMethod method;
        holders.PaymentMethodHolder holder;
        // Title and brand are null when no method is chosen; a chosen method's value is read as
        // CardDetails.
        sendCommand(ViewAction.SET_PAYMENT_TYPE,
                new PaymentTypeState(selection.type, (method = selection.method) != null ? method.getTitle() : null, (holder = paymentSelection.method) != null ? ((paymentmethods.CardDetails) holder.value).brand : null));
        // The Apple Pay option shows only for cash and only when applePayAvailable is set.
        sendCommand(ViewAction.SHOW_APPLE_PAY_AVAILABLE, paymentSelection.type == PaymentType.CASH && applePayAvailable);
    }

    public final void updateSosButton() {
        drivers.DriverBase driver = order.driver;
        GlobalEmergencyConfig supportContacts = (GlobalEmergencyConfig) paymentService.session.supportContacts;
        containers.StringList sosNumbers = this.sosNumbers;
        ArrayList numbers = sosNumbers.items;
        // Cleared on each call so numbers never pile up over updates; with no driver number and no
        // support number, the SOS button hides.
        numbers.clear();
        if (driver != null) {
            String driverNumber = sosDialer.pickContact(driver.phones());
            if (driverNumber != null) {
                numbers.add(driverNumber);
            }
        }
        // Requires the session's support contacts to be present; their emergency number is added
        // after the driver's.
        String supportNumber = supportContacts.emergencyNumber;
        if (supportNumber != null) {
            numbers.add(supportNumber);
        }
        sendCommand(ViewAction.SHOW_SOS_BUTTON, !sosNumbers.items.isEmpty());
    }

    public final void updatePayable() {
        Trip order = this.order;
        Money payable;
        // The final price wins over the quoted price. For example, with price 20, final price 18
        // and 5 paid, the view is sent 13.
        if (order.getFinalPrice() == null) {
            payable = order.getPrice();
        } else {
            payable = order.getFinalPrice();
        }
        // With neither price set, null is sent in place of an amount.
        Money remaining = payable != null ? helpers.MoneyUtils.subtract(payable, order.getPaidAmount()) : null;
        sendCommand(ViewAction.SHOW_PAYABLE, remaining);
    }

    public final void updatePaymentsList() {
        ArrayList list = new ArrayList<>();
        Trip order = this.order;
        Money payable;
        if (order.getFinalPrice() == null) {
            payable = order.getPrice();
        } else {
            payable = order.getFinalPrice();
        }
        Money paidAmount = order.getPaidAmount();
        // The list fills only when something is paid and it differs from the amount due. For
        // example, 18 due with one card payment of 5 gives a total row of 18, with null type, then
        // the card row of 5; otherwise an empty list is sent.
        if (paidAmount != null && !helpers.MoneyUtils.isSame(payable, paidAmount)) {
            if (payable != null) {
                list.add(new PaymentItem(null, payable, null));
            }
            for (Payment payment : (ArrayList<Payment>) order.getPayments()) {
                // Only PAID payments are listed; the card label is looked up for credit cards
                // only.
                if (payment.status == PaymentStatus.PAID) {
                    String cardTitle = payment.type == PaymentType.CREDIT_CARD ? (String) cardRepository.state.labels.get(payment.cardId) : null;
                    list.add(new PaymentItem(payment.type, payment.amount, cardTitle));
                }
            }
        }
        sendCommand(ViewAction.SHOW_PAYMENTS, list);
    }

    @Override
    public final void onEvent(app.core.UiEvent event) {
        // Ordinals: 0 opens the payment choice dialog, 1 pays by card without a CVV, 2 pays with
        // Apple Pay, 3 opens another order dialog, 4 handles SOS, and 5 pays with the entered CVV.
        app.core.UiEvent tripEvent = (app.payment.events.TripCompleteEvent) event;
        int ordinal = ((app.payment.events.TripCompleteEventType) tripEvent.type).ordinal();
        Trip order = this.order;
        CompositeDisposable subscriptions = this.subscriptions;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                // The CVV is stored before paying so a stale-key failure can retry
                                // with it.
                                payByCard(cvv = (String) tripEvent.payload);
                            }
                        } else {
                            ArrayList numbers = sosNumbers.items;
                            // One number is dialled at once; two open a chooser with the first
                            // two; with none nothing is dialled, yet "Trip_SOS" is still logged.
                            if (numbers.size() == 1) {
                                analytics.SendMode sendMode = analytics.SendMode.INSTANTLY;
                                analytics.Analytics.logEvent("Trip_SOSCalled", new tracking.EventProperties(sendMode, 12));
                                String number = (String) numbers.get(0);
                                sosDialer.dial(number);
                            } else if (numbers.size() > 1) {
                                factory.Dependencies dialogManager = this.dialogManager;
                                String firstNumber = (String) numbers.get(0);
                                String secondNumber = (String) numbers.get(1);
                                subscriptions.add(dialogManager.show(this, new factory.StringScreenSupplier(dialogManager, firstNumber, secondNumber, 0), new dialogs.DialogCallback(dialogManager, 26)).subscribe());
                            }
                            int level = tracking.TrackingConfig.level;
                            analytics.Analytics.logEvent("Trip_SOS", new tracking.EventProperties("finished", 1));
                        }
                    } else {
                        factory.Dependencies dialogManager = this.dialogManager;
                        subscriptions.add(dialogManager.show(this, new factory.ChangeDataSupplier(dialogManager, order, 7), new dialogs.DialogResultHandler(dialogManager, 6)).subscribe());
                    }
                } else {
                    int level = tracking.TrackingConfig.level;
                    analytics.Analytics.logEvent("TripComplete_PayWithApplePay");
                    setProcessing(true);
                    payments.TripPaymentService paymentService = this.paymentService;
                    dto.ApplePayConfig applePayConfig = ((OrderData) order.data).applePay;
                    // The amount asked for is what is still due: the final price, or the price if
                    // there is none, minus what is paid.
                    Money amount = helpers.MoneyUtils.subtract(order.getFinalPrice() != null ? order.getFinalPrice() : order.getPrice(), order.getPaidAmount());
                    // Apple Pay needs the order's configuration; without it this throws after
                    // processing has already been shown.
                    Objects.requireNonNull(applePayConfig);
                    dto.ApplePayMode mode = applePayConfig.mode;
                    Completable completable;
                    // In native mode the Apple Pay token is turned by function 3 into a Single,
                    // and function 4 pays the amount with it.
                    if (mode == dto.ApplePayMode.NATIVE) {
                        Maybe maybe = paymentService.requestApplePay(order, applePayConfig);
                        payments.PaymentServiceFunction tokenFunction = new payments.PaymentServiceFunction(paymentService, 3);
                        MaybeFlatMapSingle single = new MaybeFlatMapSingle<>(maybe, tokenFunction);
                        payments.PaymentServiceFunction payFunction = new payments.PaymentServiceFunction(paymentService, amount, applePayConfig, order, 4);
                        completable = new MaybeFlatMapCompletable<>(single, payFunction);
                    } else {
                        if (mode == dto.ApplePayMode.STRIPE) {
                            Maybe maybe = paymentService.requestApplePay(order, applePayConfig);
                            payments.PaymentServiceFunction tokenFunction = new payments.PaymentServiceFunction(paymentService, 0);
                            MaybeFlatMapSingle single = new MaybeFlatMapSingle<>(maybe, tokenFunction);
                            payments.PaymentServiceFunction payFunction = new payments.PaymentServiceFunction(paymentService, amount, applePayConfig, order, 2);
                            Observable observable = new MaybeFlatMapCompletable<>(single, payFunction)
                                    .andThen(paymentService.session.paymentEvents);
                            payments.OrderPredicate orderPredicate = new payments.OrderPredicate(order, 0);
                            completable = new ObservableFilter<>(observable, orderPredicate).map(new PaymentMapper(21)).firstElement().ignoreElement();
                        } else {
                            // Any other mode fails at once; consumer 1 gets the error and the
                            // doFinally refresh still runs.
                            Throwable error = new Throwable("Apple Pay method not supported at client side");
                            completable = new CompletableError(error);
                        }
                    }
                    PresenterRefreshAction finish = new PresenterRefreshAction(this, 0);
                    subscriptions.add(new CompletableDoFinally(completable, finish).subscribe(Functions.EMPTY_ACTION, new TripPaymentConsumer(this, 1)));
                }
            } else {
                int level = tracking.TrackingConfig.level;
                analytics.Analytics.logEvent("TripComplete_PayByCard");
                // payByCard asks for a CVV itself when the selected card needs one.
                payByCard(null);
            }
        } else {
            factory.Dependencies dialogManager = this.dialogManager;
            factory.ChangeDataSupplier factory = new factory.ChangeDataSupplier(dialogManager, order, 4);
            dialogs.DialogCallback callback = new dialogs.DialogCallback(dialogManager, 27);
            Maybe maybe = dialogManager.dialogs.showForResult(this, factory, callback);
            app.registration.OptionalMapper optionalMapper = new app.registration.OptionalMapper(24);
            // MaybeMapOptional completes empty when the mapped Optional is empty, so consumer 9
            // sees only a dialog result that is present.
            subscriptions.add(new MaybeMapOptional<>(maybe, optionalMapper).subscribe(new TripPaymentConsumer(this, 9)));
        }
    }

    // What the older payment steps (OrderPaymentErrorHandler, PaymentMethodFilter) use: the trip's
    // payment choice as a CachedVehicle, kept in the booking repository.

    /** The booking repository the trip's payment choice is cached in; set where the graph is built. */
    public app.booking.BookingRepository applePayUseCase;
    /** The payment chosen for the trip, through setPaymentMethod or the passenger's pick; null until one is. */
    public selection.CachedVehicle paymentMethod;

    /** An expired payment: the order's payments are loaded again. */
    public final void onPaymentExpired() {
        // loadPayments may open the completion dialog in place of reloading.
        loadPayments(order);
    }

    /** An update of a trip: when it is this screen's order, its payments are loaded again. */
    public final void onTripUpdated(Trip trip) {
        // Compared with Objects.equals, so two null trip ids count as the same order.
        if (Objects.equals(trip.getTripId(), order.getTripId())) {
            loadPayments(order);
        }
    }

    /**
     * Makes the payment chosen for the trip (type and, for a card, the saved card) the current one
     * and shows it; the Apple Pay option shows only with cash and when Apple Pay is available.
     */
    public final void setPaymentMethod(selection.CachedVehicle vehicle) {
        paymentMethod = vehicle;
        payment.SavedCard card = vehicle.savedCard;
        // Without a saved card, such as for cash, the title and brand are sent as null.
        sendCommand(ViewAction.SET_PAYMENT_TYPE, new PaymentTypeState(vehicle.paymentType, card != null ? card.getTitle() : null, card != null ? card.getBrandLabel() : null));
        sendCommand(ViewAction.SHOW_APPLE_PAY_AVAILABLE, vehicle.paymentType == PaymentType.CASH && applePayAvailable);
    }

    /** Has the view close the dialogs it shows over this screen, before another dialog opens. */
    public void dismissDialogs() {
        // Called by showCompletionDialog before it opens its own dialog.
        sendEmptyCommand(ViewAction.DISMISS_DIALOGS);
    }
}
