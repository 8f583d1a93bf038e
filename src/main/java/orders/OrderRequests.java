package orders;

import app.booking.filter.OrderStream;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import nullability.Values;

/** The two steps of booking an order from the confirmation screen. */
public final class OrderRequests {
    private OrderRequests() {
    }

    /** The order as the passenger filled it in (the order's current itinerary), read when subscribed. */
    public static Single create(OrderStream state) {
        return Single.fromCallable(() -> Values.current(state.formState));
    }

    /**
     * Tells the order's streams to go ahead with the order, when subscribed: the passenger's decision
     * (the one cancelling the creation sets to false) becomes true, and the create stream creates it; after a failed
     * creation the decision is sent again, and the create stream makes the order anew.
     * Completes once the making has ended: the order made, or its making cancelled; fails when it was
     * not made.
     */
    public static Completable confirm(OrderStream state) {
        return Completable.defer(() -> {
            // The create stream clears its step for each load while the order's data is still incomplete: a cleared step
            // ends the making only once it has started.
            java.util.concurrent.atomic.AtomicBoolean making = new java.util.concurrent.atomic.AtomicBoolean();
            Single<String> ended = state.searchState.stateChanges
                    .doOnNext(step -> making.compareAndSet(false, step.equals("STATE_CREATE_ORDER_CREATING")))
                    .filter(step -> step.isEmpty() ? making.get() : ends(step))
                    .firstOrError()
                    .cache();
            ended.subscribe(step -> { }, error -> { });
            // After a failed creation (its cached creation cleared) the go-ahead goes out again, so the create stream makes the
            // order anew; while a creation is under way or none was tried, an unchanged go-ahead adds nothing.
            if ("STATE_CREATE_ORDER_FAILURE".equals(state.searchState.state)) state.preferredDriver.set(java.util.Optional.of(Boolean.TRUE));
            else state.preferredDriver.update(java.util.Optional.of(Boolean.TRUE));
            return ended.flatMapCompletable(step -> "STATE_CREATE_ORDER_FAILURE".equals(step)
                    ? Completable.error(new IllegalStateException("The order was not made.")) : Completable.complete());
        });
    }

    /** Whether the create stream's step ends the making: made, failed, cancelled (or its cancel refused), or dropped (none) once started. */
    private static boolean ends(String step) {
        return step.isEmpty() || step.equals("STATE_CREATE_ORDER_OK") || step.equals("STATE_CREATE_ORDER_FAILURE")
                || step.equals("STATE_CREATE_ORDER_CANCELED") || step.equals("STATE_CREATE_ORDER_NOT_CANCELED");
    }
}
