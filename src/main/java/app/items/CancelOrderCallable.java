package app.items;

import app.cancel.CancellationRequest;
import app.dispatch.Dispatchers;
import app.messages.OrderStatus;
import app.model.Card;
import app.model.CancelDetails;
import app.trip.OrderStore;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Sends a request to cancel an order when subscribed: the request gets the order's id and where the
 * passenger is, goes out through the store on the scheduler, and its answer comes back on the main
 * dispatcher. status is the order's status when the cancel was asked for.
 */
public final class CancelOrderCallable implements Supplier<SingleSource<Object>> {
    public final OrderStore store;
    public final Card orderId;
    public final OrderStatus status;
    public final CancellationRequest request;
    public final CancelDetails location;
    public final Dispatchers dispatchers;
    public final Scheduler scheduler;

    public CancelOrderCallable(OrderStore store, Card orderId, OrderStatus status, CancellationRequest request,
            CancelDetails location, Dispatchers dispatchers, Scheduler scheduler) {
        this.store = store;
        this.orderId = orderId;
        this.status = status;
        this.request = request;
        this.location = location;
        this.dispatchers = dispatchers;
        this.scheduler = scheduler;
    }

    @Override
    public SingleSource<Object> get() {
        request.orderId = orderId;
        request.location = location;
        Single<Object> answer = store.cancelOrder(request).subscribeOn(scheduler);
        return answer.observeOn(dispatchers.main);
    }
}
