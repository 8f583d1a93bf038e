package app.order.flow;

import app.logging.EventTracker;
import app.signup.ScreenController;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.Map;

import orders.OrderStatuses;

import trips.Trip;

import transition.TransitionType;

/**
 * Follows the app state of an order screen's active order and keeps the screen shown for it
 * (host). owner is the order screen it works for.
 */
public final class OrderStatusTracker {
    public final OrderScreen owner;
    /** The same screen as owner, as the checkout screen whose session the tracker reads. */
    public final app.payment.CheckoutViewModel screen;
    public final EventTracker logger = EventTracker.forClass(OrderStatusTracker.class);
    /** The app state of the active order (an enum constant), or null before it is known. */
    public Enum<?> state;
    /** The order the state is about. */
    public Object activeOrder;
    /** The screen shown for the current state, or null. */
    public ScreenController host;
    /** How the next screen comes in. */
    public TransitionType pendingAction;
    /** The tracker's own subscriptions (session and order event streams); the screen clears them on stop. */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /** The pushes about the passenger's orders the tracker follows. */
    public final app.placeevents.PlaceEvents placeEvents = app.placeevents.PlaceEvents.get();
    /** Set once the session's orders are tracked; until then track does not refresh. */
    public boolean started;
    /** The orders that are not over yet, by order id, in the order they were first tracked. */
    public final Map<Object, Trip> orders = new LinkedHashMap<>();

    /** The app states, in the order the host screen is picked by (see app.codec.SwitchSupplier kind 5). */
    public enum AppState {
        /** No order to follow: the order screen itself is shown. */
        NONE,
        /** An order is searched for, driven to or ridden. */
        TRIP,
        /** The ride is over and waits to be paid. */
        PAYMENT,
        /** The ride is paid and waits for the passenger's review. */
        RATING,
        /** The session ended: the order screen is left. */
        CLOSED
    }

    public OrderStatusTracker(OrderScreen owner) {
        this.owner = owner;
        this.screen = (app.payment.CheckoutViewModel) owner;
    }

    /** Records the order as it is now: kept while it is not over, forgotten once it is. Refreshes once started. */
    public void track(Trip trip) {
        // a followed order that is cancelled (by its driver, say) stays on its trip screen, which shows the notice, until left
        if (isFollowed(trip) || orders.containsKey(trip.getTripId()) && OrderStatuses.cancelledStatuses.contains(trip.getStatus())) {
            orders.put(trip.getTripId(), trip);
        } else {
            orders.remove(trip.getTripId());
        }
        if (started) {
            refresh();
        }
    }

    /** Forgets the order with the id. Refreshes once started. */
    public void untrack(Object orderId) {
        orders.remove(orderId);
        if (started) {
            refresh();
        }
    }

    /** The session became invalid: no order is followed any more and the order screen is left. */
    public void close() {
        orders.clear();
        show(AppState.CLOSED, null);
    }

    /**
     * Works out the app state from the tracked orders and shows its screen when it changed. A running
     * order comes first, then one to pay, then one to review.
     */
    public void refresh() {
        if (state == AppState.CLOSED) {
            return;
        }
        Trip next = null;
        AppState nextState = AppState.NONE;
        for (Trip trip : orders.values()) {
            AppState tripState = stateOf(trip);
            if (nextState == AppState.NONE || tripState.ordinal() < nextState.ordinal()) {
                nextState = tripState;
                next = trip;
            }
        }
        show(nextState, next);
    }

    /** The order is not over yet, or its search timed out: its trip screen offers to change the pickup or order again (TripPresenter). */
    public static boolean isFollowed(Trip trip) {
        return OrderStatuses.NOT_COMPLETED.contains(trip.getStatus()) || trip.getStatus() == app.messages.OrderStatus.CANCELLED_SEARCH_EXCEEDED;
    }

    /** The trip screen follows the order up to its payment, the review's summary as its step (TripPresenter's REVIEW_SUMMARY). */
    public static AppState stateOf(Trip trip) {
        if (OrderStatuses.ACTIVE.contains(trip.getStatus()) || trip.getStatus() == app.messages.OrderStatus.REVIEW_SUMMARY
                || OrderStatuses.cancelledStatuses.contains(trip.getStatus())) {
            return AppState.TRIP;
        }
        return trip.getStatus() == app.messages.OrderStatus.PAYMENT ? AppState.PAYMENT : AppState.RATING;
    }

    /** Replaces the host screen with the one for the state, unless the state and order (by its id: each push is a new record) are the same as now. */
    private void show(AppState nextState, Trip order) {
        if (nextState == state && (order == activeOrder || order != null && activeOrder instanceof Trip active && order.getTripId().equals(active.getTripId()))) {
            return;
        }
        state = nextState;
        activeOrder = order;
        ScreenController current = host;
        if (current != null) {
            host = null;
            current.close();
        }
        // a booked order is followed on its trip screen: the booking's flow is done
        if (nextState == AppState.TRIP && screen.restrictionPrompt != null) {
            screen.restrictionPrompt.finish();
        }
        app.presentation3.ControllerCache requests = owner.requests;
        if (requests == null || !requests.canRequest(owner)) {
            logger.warn("Can't show the screen for " + nextState);
            return;
        }
        // The new host comes from SwitchSupplier kind 5; when it ends, its transition is kept for the next one.
        subscriptions.add(requests.request(owner, new app.codec.SwitchSupplier(this, 5), screenId -> { })
                .doFinally(new app.connection3.ActionTask(this, 21))
                .subscribe(result -> carryOn(order, result), error -> logger.report((Throwable) error), () -> carryOn(order, null)));
    }

    /**
     * The trip screen ended with where the passenger goes next (TripPresenter's navigation), or a cancelled order's screen
     * was left: the order is left and the order screen comes back; a re-order starts the route again with the order's itinerary (TaskRunnable
     * kind 1) once the trip screen has left the order screen, and Change pickup the order's route with its pickup cleared.
     */
    private void carryOn(Trip order, Object next) {
        // left with no next screen (its cancellation's notice closed), the order is left only once it is cancelled
        if (!(host instanceof app.trip2.TripPresenter) || !(next instanceof screens.NextScreen)
                && !OrderStatuses.cancelledStatuses.contains(order.getStatus())) {
            return;
        }
        // Change pickup goes on with the order's route, its pickup cleared, to choose the pickup again
        Object itinerary = next == screens.NextScreen.PICKUP_LOCATION ? order.itinerary : ((app.trip2.TripPresenter) host).recreatedOrder;
        untrack(order.getTripId());
        if (next instanceof screens.NextScreen && itinerary != null) {
            app.rx.MainSchedulers.mainThread.scheduleDirect(new app.util.TaskRunnable(1, screen, itinerary));
        }
    }
}
