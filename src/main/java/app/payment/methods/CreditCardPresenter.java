/*
 * Runs the payment picker for one trip. On start it zips the payment options the trip supports
 * with the trip's cached or loaded choice, and hands the result to PaymentScreenConsumer kind 0,
 * which draws the rows. Route events either open the add-card flow, whose result comes back
 * through PaymentScreenConsumer kind 1, or record a choice as a CachedVehicle in paymentDataSource
 * and close the screen. initDependencies has to run before onStart, because onStart and the
 * consumer read paymentDataSource and paymentCards.
 */
package app.payment.methods;

import app.booking.BookingRepository;

import collections.CollectionFlags;

import com.google.firebase.messaging.q_2;

import app.util.helpers.Utils;

import app.di.AppComponent;

import app.inappmessaging.InAppMessagingDispatcher;

import dispatchers.DispatcherFactory;

import app.functions.BiFactory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable;

import java.util.ArrayList;

import main.MainScreenPresenter;

import model.PaymentType;

import app.route.RouteEvent;

import app.dispatch5.Dispatcher;
import app.context.ScreenContext;

import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;

import paymentlist.PaymentAction;

import factory.Dependencies;
import routing.FallbackSupplier;
import factory.PopupSupplier;

import app.order.flow.OrderScreen;

import selection.CachedVehicle;

import app.messages.PaymentMethodKind;

public final class CreditCardPresenter extends OrderScreen {
    public final trips.Trip order;
    /**
     * Holds the last choice made on this screen. Each time it is set, it is also written to
     * paymentDataSource for the trip.
     */
    public CachedVehicle selectedPayment;
    /**
     * Taken from the trip once, at construction. When it is null, the consumer draws no card rows.
     */
    public final ArrayList cardList;
    public Dispatcher paymentCards;
    public BookingRepository paymentDataSource;
    public Dependencies dependencies;

    public CreditCardPresenter(ScreenContext argumentsHolder, trips.Trip order) {
        super(argumentsHolder);
        this.order = order;
        this.cardList = order.getCardList();
        this.functionFactory = new BiFactory(15);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Shows or hides the add-card action from whether cardList has items. This happens before
        // any data arrives.
        show(PaymentAction.ALLOW_ADD_CARD, CollectionFlags.hasItems(this.cardList));
        // Both loads are zipped, so nothing is drawn until the supported options and the trip's
        // vehicle have both arrived. If either load fails, nothing reaches the consumer.
        Single zipped = Single.zip(this.paymentDataSource.loadSupportedOptions(this.order), this.paymentDataSource.getOrLoadVehicle(this.order), new app.instrument.FunctionDispatcher(5));
        InAppMessagingDispatcher dispatcher = new InAppMessagingDispatcher(this, 10);
        // The zipped pair is flattened into a stream whose items go to consumer kind 0. The
        // subscription is kept in disposables so it can be disposed together with the screen's
        // other subscriptions.
        Disposable[] disposableArr = {new SingleFlatMapObservable(zipped, dispatcher).subscribe(new PaymentScreenConsumer(this, 0))};
        this.disposables.addAll(disposableArr);
    }

    @Override
    public final void initDependencies(AppComponent activityComponent) {
        this.presenter = activityComponent.createSettingsPresenter();
        Dependencies dependencies = activityComponent.messagingComponent.dependencies();
        Utils.checkNotNull(dependencies);
        this.dependencies = dependencies;
        // The cast requires the component's instanceFactory to be a MainScreenPresenter. Any other
        // type throws ClassCastException here.
        this.paymentCards = ((MainScreenPresenter) activityComponent.instanceFactory).createDispatcher();
        this.paymentDataSource = activityComponent.createSessionHelper();
    }

    @Override
    public final void handleEvent(RouteEvent event) {
        RouteEvent paymentEvent = (PaymentEvent) event;
        PaymentEventType paymentEventType = (PaymentEventType) paymentEvent.type;
        // Cases 0, 1 and 3, and ordinal 5, reach finish at the end. Case 2 returns and leaves the
        // screen open while the add-card result is pending. Ordinal 4, and any ordinal above 5,
        // returns without doing anything.
        switch (paymentEventType.ordinal()) {
            case 0:
            case 1:
                break;
            case 2:
                Dependencies dependencies = this.dependencies;
                Dispatcher dispatcher = DispatcherFactory.createFor(this.order);
                // Starts the add-card flow. Its result reaches PaymentScreenConsumer kind 1, which
                // caches the card and finishes only when the card is not accepted-pending.
                Disposable[] disposableArr = {dependencies.source.load(this, new PopupSupplier(dependencies, dispatcher, 2), new FallbackSupplier(dependencies, 19)).subscribe(new PaymentScreenConsumer(this, 1))};
                this.disposables.addAll(disposableArr);
                return;
            case 3:
                // The payload is read as a card title. It is resolved against the trip's current
                // card list, not against the cardList captured at construction.
                this.selectedPayment = new CachedVehicle(PaymentType.CREDIT_CARD, this.paymentCards.findCard((String) paymentEvent.payload, this.order.getCardList()));
                this.paymentDataSource.cacheVehicle(this.order, this.selectedPayment);
                break;
            default:
                // Of the ordinals left after 0 to 3, only 5 records a choice.
                if (paymentEventType.ordinal() != 5) {
                    return;
                }
                // A non-card method is stored with no card attached.
                this.selectedPayment = new CachedVehicle(((PaymentMethodKind) paymentEvent.payload).type, null);
                this.paymentDataSource.cacheVehicle(this.order, this.selectedPayment);
                break;
        }
        finish(this); // the picker is its own result: the trip payment screen reads its choice (OptionalMapper 24)
    }
}
