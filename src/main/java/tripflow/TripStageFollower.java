package tripflow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.ApplicationComponent;
import app.logging.EventTracker;
import app.messages.Booking;
import app.order.flow.OrderStatusTracker;
import app.passenger.events.EventDispatcher;

import childnav.PassengerChildManager;

import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;

import io.reactivex.rxjava3.functions.Consumer;

import passengerrouting.PassengerActivityRouter;

import trips.Trip;

/**
 * Follows the app state (OrderStatusTracker.AppState) of the orders the server pushes to the signed-in
 * session, as the order status tracker does, and opens each new state's screen for its order with the
 * trip navigator (EventDispatcher kind 27) from the activity shown, whose router it keeps on the root.
 */
public final class TripStageFollower implements Consumer<Object>, Application.ActivityLifecycleCallbacks {
    public final EventTracker logger = EventTracker.forClass(TripStageFollower.class);
    public final ApplicationComponent root;
    public final TripNavigator navigator;
    /** The order the stage is about. */
    public String orderId;
    /** The screen opened for the stage (trip, total or rating), until the stage changes; null for none. */
    public Activity screen;

    public TripStageFollower(ApplicationComponent root, TripNavigator navigator) {
        this.root = root;
        this.navigator = navigator;
    }

    @Override
    public void accept(Object message) {
        if (!(message instanceof Booking booking) || booking.card == null) {
            return;
        }
        Trip trip = new Trip(booking);
        // the trip screen's order cancelled, or the order the confirm page shown made: its trip screen stays with the
        // cancellation's notice until the passenger leaves it
        boolean cancelled = orders.OrderStatuses.cancelledStatuses.contains(trip.getStatus())
                && (navigator.stage == OrderStatusTracker.AppState.TRIP && booking.card.value.equals(orderId)
                || root.activityRouter instanceof PassengerActivityRouter shown && shown.activity instanceof PassengerConfirmOrderActivity
                && booking.card.value.equals(shown.activity.getIntent().getStringExtra("orderId")));
        Enum<?> stage = OrderStatusTracker.isFollowed(trip) || cancelled ? OrderStatusTracker.stateOf(trip) : OrderStatusTracker.AppState.NONE;
        app.rx.MainSchedulers.mainThread.scheduleDirect(() -> {
            if (stage == navigator.stage && booking.card.value.equals(orderId)) {
                return;
            }
            navigator.stage = stage;
            orderId = booking.card.value;
            if (screen != null) {
                screen.finish();
                screen = null;
            }
            PassengerActivityRouter router = (PassengerActivityRouter) root.activityRouter;
            if (router == null) {
                logger.warn("Can't show the screen for " + stage);
                return;
            }
            router.orderId = orderId;
            // the request code goes as the "screenId" the opened screen looks its screen up by: the order screen's trip screen
            // for the order (its end carries the passenger on), else 0, no screen's id (they start at 1)
            new EventDispatcher(navigator, 27).accept(root.controllerCache.controllers.values().stream()
                    .filter(c -> c instanceof app.trip2.TripPresenter t && booking.card.equals(t.tripState.getTripId()))
                    .mapToInt(c -> ((app.trip2.TripPresenter) c).getScreenId()).findFirst().orElse(0));
        });
    }

    /** The activity shown opens the screens from now on. */
    @Override
    public void onActivityResumed(Activity activity) {
        PassengerActivityRouter router = new PassengerActivityRouter(activity);
        // the screens it opens are about the order it shows, if any
        router.orderId = activity.getIntent().getStringExtra("orderId");
        root.activityRouter = router;
        navigator.childManager = new PassengerChildManager(router);
    }

    /** The stage's screen as it opens; one opened over it for the same order (the trip info's rate screen) is not the stage's. */
    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        if (screen == null && (activity instanceof PassengerTripActivity || activity instanceof PassengerTripTotalActivity || activity instanceof PassengerRateTripActivity)
                && orderId != null && orderId.equals(activity.getIntent().getStringExtra("orderId"))) {
            screen = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == screen) {
            screen = null;
        }
    }
}
