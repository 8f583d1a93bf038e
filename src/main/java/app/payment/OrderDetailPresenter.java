/*
 * Builds the detail screen for one trip. On creation it turns the trip record's route, fare,
 * payments, cost and status into a series of view commands, then keeps listening for changes to
 * that trip. initDependencies supplies the router, card-name lookup, repository holder and action
 * launcher that the constructor and showOrderInfo read, so it must have run before them.
 * showOrderInfo, called from the constructor, posts a fixed sequence of commands, and
 * updateDeleteAllowed recomputes only the delete flag. handleEvent maps each user event type, by
 * ordinal, to closing the screen, opening another flow, launching a link or phone contact, or
 * sending a removal request whose stored subscription blocks repeats.
 */
package app.payment;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import java.util.ArrayList;

import factory.ChangeDataSupplier;
import factory.Dependencies;
import factory.ResultHandler;
import app.dispatch3.MultiTypeHolder;
import commands.OrderDetailCommand;
import commands.OrderDetailCommandType;
import commands.OrderInfo;
import commands.PaidPaymentInfo;
import components.DataComponent;
import detail.OrderDetailRouter;
import app.model.AddressBuilder;
import app.model.CancelDetails;
import app.model.Card;
import model.Money;
import app.model.Payment;
import model.PaymentStatus;
import model.PaymentType;
import entities.RideInfo;
import events.OrderDetailEvent;
import events.OrderDetailEventType;
import app.util.Helpers;
import app.di.AppComponent;
import launch.ExternalLauncher;
import app.logging.EventTracker;
import api.ApiClient;
import orderdata.Destination;
import orderdata.FareDetails;
import orderdata.InstanceFare;
import app.messages.Itinerary;
import app.messages.OrderEvent;
import app.messages.OrderStatus;
import app.messages.RemoveRecentOrderRequest;
import orderdata.Tariff;
import localization.FareCalculator;
import orders.OrderStatuses;
import orderstatus.PaidStatus;
import app.order.flow.OrderScreen;
import receipts.ReceiptInfo;
import repository.TripsModule;
import app.navigation.Navigator;
import screen.RepositoryHolder;
import app.context.ScreenContext;
import status.TripSubjects;
import app.connection3.ActionTask;
import trips.Trip;
import trips.TripRepository;
import app.route.RouteEvent;
import app.routing.Route;
import app.util.helpers.Utils;
import orderlist.MapperFunction;

public final class OrderDetailPresenter extends OrderScreen {
    /**
     * Looks up display names for payment cards by card id; showOrderInfo reads it for paid
     * credit-card payments and for the active payment.
     */
    public MultiTypeHolder cardFormatter;
    /**
     * Set in initDependencies; its module supplies the per-card subject map that the constructor
     * subscribes to.
     */
    public RepositoryHolder view;
    /**
     * Opens other flows from handleEvent; each returned stream is subscribed there and added to
     * disposables.
     */
    public Dependencies actions;
    /**
     * Holds the pending removal request; while it is non-null, further removal events are ignored.
     */
    public Disposable subscription;
    public boolean loading;
    /**
     * Combined with the status check in updateDeleteAllowed; it starts true, so deletion then
     * depends on the status alone.
     */
    public boolean canDelete = true;
    public final Trip order;
    /**
     * Opens the receipt link and the company contact for the matching events.
     */
    public final ExternalLauncher messages;

    /**
     * Reads view here and, through showOrderInfo, cardFormatter; initDependencies sets both, so it
     * must already have run when this body executes.
     */
    public OrderDetailPresenter(ScreenContext context, Trip order) {
        super(context);
        this.order = order;
        messages = new ExternalLauncher(host.getContext());
        setTitle(order.getTitle());
        showOrderInfo();
        // Asks the view to draw its back control as a cross.
        postCommand(new OrderDetailCommand(OrderDetailCommandType.SHOW_BACK_AS_CROSS, Boolean.TRUE));
        AppComponent repository = appComponent();
        PublishSubject updates = repository.changedTrips;
        ParentOrderFilter updateFilter = new ParentOrderFilter(this, 0);
        // Changes from the shared changedTrips subject must pass ParentOrderFilter before they
        // reach the consumer; removedTrips is handled the same way with the other filter variant
        // below.
        Disposable disposable = new ObservableFilter<>(updates, updateFilter).subscribe(new OrderDetailConsumer(this, 1));
        ParentOrderFilter removalFilter = new ParentOrderFilter(this, 1);
        PublishSubject removals = repository.removedTrips;
        Disposable disposable1 = new ObservableFilter<>(removals, removalFilter).subscribe(new OrderDetailConsumer(this, 2));
        RepositoryHolder view = this.view;
        // The record's card is the key into the subjects map. computeIfAbsent creates the subject
        // on the first lookup for that key and returns the same one on later lookups.
        Card card = order.getRecord().card;
        Disposable[] subscriptions = {disposable, disposable1,
                ((Subject) ((TripSubjects) ((TripsModule) view.module).subjectsProvider.get()).subjects.computeIfAbsent(card, new MapperFunction(12)))
                .subscribe(new OrderDetailConsumer(this, 3))};
        // All three subscriptions join disposables, so they end together with the screen's other
        // subscriptions.
        disposables.addAll(subscriptions);
    }

    @Override
    public final void initDependencies(AppComponent component) {
        // The router and launcher come from the parent component, while the navigator and data
        // component come from this one.
        AppComponent parent = (AppComponent) component.parent;
        Route router = parent.getAccountManager();
        Utils.requireNonNullReturn(router);
        ExternalLauncher launcher = parent.getCacheManager();
        Utils.requireNonNullReturn(launcher);
        Navigator navigator = (Navigator) component.cacheProvider.get();
        // The router built from these three becomes the screen's presenter.
        presenter = new OrderDetailRouter(router, launcher, navigator);
        DataComponent dataComponent = (DataComponent) component.dataComponent;
        // cardFormatter and view both come from the same data component.
        cardFormatter = dataComponent.createFactory();
        view = dataComponent.createHandler();
        Dependencies dependencies = component.messagingComponent.dependencies();
        Utils.requireNonNullReturn(dependencies);
        actions = dependencies;
    }

    /**
     * Posts true only when canDelete holds and the current status is outside NOT_DELETABLE. The
     * status is read again on every call.
     */
    public final void updateDeleteAllowed() {
        OrderStatus status = order.getStatus();
        postCommand(new OrderDetailCommand(OrderDetailCommandType.ALLOW_DELETE_ORDER, canDelete && !OrderStatuses.NOT_DELETABLE.contains(status)));
    }

    /**
     * Gathers every display value from the trip record into one OrderInfo. It then posts, in this
     * order: the info, the cancel, delete and report flags, the cost and the paid status. A null
     * fare makes every fare-derived value null, including total, count, limit, vat, discount,
     * deposit, debt and distance cost.
     */
    public final void showOrderInfo() {
        Trip order = this.order;
        AddressBuilder address = order.getAddress();
        // cancelDetails is null when the trip has no address.
        CancelDetails cancelDetails = address == null ? null : address.location;
        AddressBuilder route = Destination.routeOf(order.getRecord().itinerary, order.getRecord().destination);
        boolean completed = order.isCompleted();
        boolean cancelled = order.isCancelled();
        OrderStatus status = order.getStatus();
        long departureTime = order.getDepartureTime();
        Tariff tariff = order.getRecord().tariff;
        Itinerary itinerary = order.getRecord().itinerary;
        Money total;
        if (order.getRecord().fare != null) {
            total = order.getRecord().fare.total;
        } else {
            total = null;
        }
        Long count;
        if (order.getRecord().fare != null) {
            count = order.getRecord().fare.count;
        } else {
            count = null;
        }
        Long limit;
        if (order.getRecord().fare != null) {
            limit = order.getRecord().fare.limit;
        } else {
            limit = null;
        }
        RideInfo rideInfo = order.getRecord().rideInfo;
        Money vat = order.getRecord().fare != null ? order.getRecord().fare.vat : null;
        Money discount = order.getRecord().fare != null ? order.getRecord().fare.discount : null;
        FareDetails fare = order.getRecord().fare;
        ArrayList items;
        // The assignment inside the condition keeps fare.items when present; otherwise the view
        // gets an empty list rather than null.
        if (fare == null || (items = fare.items) == null) {
            items = new ArrayList<>();
        }
        double distance = order.getDistance();
        FareDetails fare1 = order.getRecord().fare;
        Money distanceCost;
        if (fare1 != null) {
            Tariff tariff1 = order.getRecord().tariff;
            InstanceFare instanceFare = order.getRecord().instanceFare;
            double distance1 = order.getDistance();
            // Without a tariff there is no distance cost, even when a fare exists.
            if (tariff1 == null) {
                distanceCost = null;
            } else {
                EventTracker tracker = FareCalculator.tracker;
                Money fareTotal;
                Optional optional;
                // Distance-based fares: (total - discount) multiplied by the distance
                if (tariff1.perDistance && !(distance1 <= 0.0) && (fareTotal = fare1.total) != null && (instanceFare == null || !instanceFare.fixed)) {
                    Money fareDiscount = fare1.discount;
                    long discountAmount = fareDiscount != null ? fareDiscount.amount : 0L;
                    // The difference is clamped at zero and the product is truncated by the long
                    // cast. For example, total 1000, discount 200 and distance 2.5 give 800 × 2.5
                    // = 2000; a discount of 1200 gives 0. The result keeps the total's currency,
                    // and a fixed instance fare or a zero distance skips the calculation.
                    long amount = (long) (Math.max(fareTotal.amount - discountAmount, 0L) * distance1);
                    optional = Optional.of(new Money(Long.valueOf(amount), fareTotal.currency));
                } else {
                    optional = Optional.empty();
                }
                if (optional.isPresent()) {
                    distanceCost = (Money) optional.get();
                } else {
                    distanceCost = null;
                }
            }
        } else {
            distanceCost = null;
        }
        Money price = order.getPrice();
        Trip.Company payload = order.company();
        // The company name and support phone are null when the trip has no company.
        String name = payload == null ? null : payload.name;
        Trip.Company payload1 = order.company();
        String contact = payload1 == null ? null : payload1.sosPhone;
        long purchaseTime = order.getPurchaseTime();
        // reviewTime is the timestamp of the REVIEW_SUMMARY status entry, or null when there is no
        // such entry.
        Trip.StatusEntry reviewEvent = order.statusEntry(OrderStatus.REVIEW_SUMMARY, false);
        Long reviewTime = reviewEvent != null ? reviewEvent.timestamp : null;
        ArrayList paidPayments = new ArrayList<>();
        // Only PAID payments are listed; a card name is looked up only for credit-card payments,
        // and other types carry null.
        for (Payment payment : (ArrayList<Payment>) order.getPayments()) {
            if (payment.status == PaymentStatus.PAID) {
                PaymentType type = payment.type;
                Money amount = payment.amount;
                String cardName = type == PaymentType.CREDIT_CARD ? cardFormatter.getNameFor(payment.cardId) : null;
                paidPayments.add(new PaidPaymentInfo(type, amount, cardName));
            }
        }
        Money deposit = order.getRecord().fare != null ? order.getRecord().fare.deposit : null;
        Destination destination = order.getRecord().destination;
        Money debt = order.getRecord().fare != null ? order.getRecord().fare.debt : null;
        ReceiptInfo receipt = order.getReceipt();
        OrderInfo info = new OrderInfo(cancelDetails, route, completed, cancelled, status, departureTime, tariff, itinerary, total, count, limit,
                rideInfo, vat, discount, items, distance, distanceCost, price, name, contact, purchaseTime, reviewTime,
                paidPayments, deposit, destination, debt, receipt);
        OrderDetailCommandType infoType = OrderDetailCommandType.SHOW_ORDER_INFO;
        postCommand(new OrderDetailCommand(infoType, info));
        OrderStatus status1 = order.getStatus();
        // Cancelling is allowed only for statuses in CANCELLABLE.
        boolean cancellable = OrderStatuses.CANCELLABLE.contains(status1);
        OrderDetailCommandType cancelType = OrderDetailCommandType.ALLOW_CANCEL_ORDER;
        Boolean cancelAllowed = cancellable;
        postCommand(new OrderDetailCommand(cancelType, cancelAllowed));
        updateDeleteAllowed();
        OrderDetailCommandType reportType = OrderDetailCommandType.ALLOW_REPORT_PROBLEM;
        // Problem reporting is posted as disabled, whatever the trip.
        Boolean reportAllowed = Boolean.FALSE;
        postCommand(new OrderDetailCommand(reportType, reportAllowed));
        // The cost falls back in three steps: final cost, then estimated cost, then the instance
        // fare's cost. The last step applies only to a completed, uncancelled trip whose status is
        // outside NO_FARE_COST; otherwise SHOW_COST carries null.
        Money cost = order.getFinalCost();
        if (cost == null) {
            cost = order.getEstimatedCost();
            if (cost == null) {
                if (order.isCompleted() && !order.isCancelled()) {
                    OrderStatus status2 = order.getStatus();
                    if (!OrderStatuses.NO_FARE_COST.contains(status2)) {
                        InstanceFare instanceFare = order.getRecord().instanceFare;
                        if (instanceFare != null) {
                            cost = instanceFare.cost;
                        } else {
                            cost = null;
                        }
                    } else {
                        cost = null;
                    }
                } else {
                    cost = null;
                }
            }
        }
        OrderDetailCommandType costType = OrderDetailCommandType.SHOW_COST;
        postCommand(new OrderDetailCommand(costType, cost));
        int paymentState = Helpers.paymentStateOf(order);
        Payment activePayment = order.getActivePayment();
        // The active payment's card name is looked up only when an active payment exists.
        String activeCardName = activePayment != null ? cardFormatter.getNameFor(activePayment.cardId) : null;
        ArrayList payments = order.getPayments();
        OrderStatus status3 = order.getStatus();
        Money vendorFee = order.getVendorFee();
        InstanceFare paidInstanceFare;
        // The instance fare is passed on under the same rule as the last cost fallback above
        // (completed, not cancelled, outside NO_FARE_COST), and is null otherwise.
        if (order.isCompleted() && !order.isCancelled()) {
            OrderStatus status4 = order.getStatus();
            if (!OrderStatuses.NO_FARE_COST.contains(status4)) {
                paidInstanceFare = order.getRecord().instanceFare;
            } else {
                paidInstanceFare = null;
            }
        } else {
            paidInstanceFare = null;
        }
        PaidStatus paidStatus = new PaidStatus(paymentState, payments, activeCardName, status3, vendorFee, paidInstanceFare);
        OrderDetailCommandType paidType = OrderDetailCommandType.SHOW_PAID_STATUS;
        postCommand(new OrderDetailCommand(paidType, paidStatus));
    }

    /**
     * Dispatches on the event type's ordinal: 0 closes, 1 opens a change-data flow, 2 asks for
     * removal confirmation, 4 opens the support contact, 5 handles the receipt, 6 sends the
     * removal request, and 7 acknowledges and closes. Ordinal 3 and any other value pass through
     * every branch and do nothing.
     */
    @Override
    public final void handleEvent(RouteEvent event) {
        boolean progress = false;
        int ordinal = ((OrderDetailEventType) ((OrderDetailEvent) event).type).ordinal();
        if (ordinal != 0) {
            Trip order = this.order;
            if (ordinal != 1) {
                String contact = null;
                if (ordinal != 2) {
                    ExternalLauncher messages = this.messages;
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal == 7) {
                                    if (order != null) {
                                        // The trip is acknowledged only when present; close runs
                                        // either way.
                                        order.acknowledge();
                                    }
                                    close();
                                }
                            } else if (subscription == null) {
                                ApiClient client = (ApiClient) appComponent().apiClientProvider.get();
                                Card card = order.getRecord().card;
                                RemoveRecentOrderRequest request = new RemoveRecentOrderRequest();
                                // The request identifies the order by the record's card value.
                                request.orderId = card;
                                // Results are delivered on the main thread. The finally task runs
                                // after success, after an error or on disposal.
                                Single single = client.request(request).observeOn(app.rx.MainSchedulers.mainThread);
                                ActionTask finallyTask = new ActionTask(this, 19);
                                Disposable disposable = new SingleDoFinally<>(single, finallyTask).subscribe(new OrderDetailConsumer(this, 0));
                                subscription = disposable;
                                // Progress is posted as true only while the returned disposable is
                                // not yet disposed, and false otherwise.
                                boolean showProgress = disposable != null && !disposable.isDisposed() ? true : progress;
                                postCommand(new OrderDetailCommand(OrderDetailCommandType.SHOW_PROGRESS, showProgress));
                            }
                        } else {
                            ReceiptInfo receipt = order.getReceipt();
                            // A requestable receipt opens the request flow; otherwise a receipt
                            // with a link opens that link, and a receipt with neither does
                            // nothing.
                            if (receipt.requestable) {
                                Dependencies actions = this.actions;
                                Disposable[] receiptSubscriptions = {actions.open(this, new ChangeDataSupplier(actions, order, 3), new ResultHandler(actions, 23)).subscribe()};
                                disposables.addAll(receiptSubscriptions);
                            } else if (receipt.hasLink) {
                                messages.openLink((String) receipt.link);
                            }
                        }
                    } else {
                        Trip.Company payload = order.company();
                        // contact is null at this point, so a trip without a company opens the
                        // contact with null.
                        messages.openContact(payload != null ? payload.sosPhone : contact);
                    }
                } else {
                    postCommand(new OrderDetailCommand(OrderDetailCommandType.SHOW_REMOVE_ORDER_CONFIRMATION, null));
                }
            } else {
                Dependencies actions = this.actions;
                Disposable[] subscriptions = {actions.open(this, new ChangeDataSupplier(actions, order, 1), new ResultHandler(actions, 16)).subscribe()};
                disposables.addAll(subscriptions);
            }
        } else {
            close();
        }
    }
}
