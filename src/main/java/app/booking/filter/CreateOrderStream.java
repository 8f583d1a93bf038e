/*
 * Turns each create-order input into a stream of load results, placing at most one order per
 * instance and cancelling it when the customer declines. The constructor combines the presenter's
 * state and validity streams with the subject's value and trigger streams and hands both to the
 * base combiner, which then calls load with CreateOrderData. Placing an order builds a cached
 * Single and stores it in cachedOrder, and later decline calls reuse it. Every branch of load
 * starts its output with the empty LoadResult from defaultOrder.
 */
package app.booking.filter;

import app.stream.BaseCombiner;

import app.messages.ConfirmOrderCustomerRequest;

import app.dispatch5.CaseDispatcher;
import app.dispatch5.MessagingAdapter;

import app.booking.DeliveryOrderLoader;
import app.booking.ErrorLogConsumer;

import app.inappmessaging.OrderBus;

import app.logging.EventTracker;

import app.order.flow.OrderMappers;

import app.order2.CreateOrderCancelHandler;
import app.order2.CreateOrderData;
import app.order2.CreateOrderResultConsumer;
import app.order2.OrderCancelAction;
import app.order2.OrderStatePresenter;

import app.util.LoadResult;

import app.di.AppComponent;
import app.component.ComponentMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.single.SingleCache;
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import java.util.Objects;
import java.util.Optional;

import java.util.Iterator;
import java.util.LinkedList;

import app.task.TripTask;

import app.values.ValueSubject;

import app.interpreter.InterpreterOptions;
import app.worker.TripWorker;

import app.api.ApiService;
import app.api.ErrorCodes;
import app.api.OrderQueue;
import app.api.PendingOrder;
import app.api.RideDetails;

import app.store.RequestStore;

public final class CreateOrderStream extends BaseCombiner {
	/**
	 * Set the first time a decline finds no pending order and subscribes to the cached order.
	 * Nothing here resets it, so any later such decline only emits the empty result.
	 */
	public boolean fallbackRequested;
	public final DeliveryOrderLoader gateway;
	public boolean orderInProgress;
	public final ApiService orderSource;
	/**
	 * Compared by reference, not equals, against each queued PendingOrder's request when a decline
	 * is handled.
	 */
	public ConfirmOrderCustomerRequest currentKey;
	/**
	 * Null until the first confirmed input. Being a SingleCache, the order request runs once and
	 * every subscriber gets the same outcome.
	 */
	public Single cachedOrder;
	/** The order (app.booking.filter.OrderStream) it creates, whose confirmation carries its driver bonus. */
	public OrderStream order;

	public CreateOrderStream(OrderStatePresenter orderState, ValueSubject stateUpdates, DeliveryOrderLoader gateway,
			ApiService orderSource, OrderBus telemetryLogger) {
		super(1);
		this.gateway = gateway;
		this.orderSource = orderSource;
		var stateStream = (Observable) orderState.valueStream;
		var valueStream = stateUpdates.value;
		var combiner = new OrderMappers(26);
		// Emits whenever either source changes, but only after both have emitted at least once.
		var combined = Observable.combineLatest(stateStream, valueStream, combiner);
		var mapped = combined.map(new dispatch.MultiCallback(29));

		var failureStream = (Observable) orderState.validityStream;
		var triggerStream = stateUpdates.trigger;
		var failureCombiner = new OrderMappers(19);
		var failures = Observable.combineLatest(failureStream, triggerStream, failureCombiner);

		bind(mapped, failures, telemetryLogger);
	}

	@Override
	public final Observable load(Object input) {
		var data = (CreateOrderData) input;

		// A confirmed input while an order is in progress is refused. The error is logged and only
		// the empty result is returned, so no second order is placed.
		if (orderInProgress && data.isComplete() && ((Boolean) data.userDecision.get()).booleanValue()) {
			((EventTracker) tracker).logError(new IllegalStateException(
					"Trying to create second order by same CreateOrderStream!!! It is logical error!!!"));
			return defaultOrder().doOnComplete(new OrderCancelAction(this, 3));
		}

		// Entered for a declined input, or for any input while no order exists yet. Otherwise load
		// falls to the last return with action 6. Example: an incomplete input with cachedOrder
		// null reaches the return with action 5.
		if (data.isComplete() && !((Boolean) data.userDecision.get()).booleanValue() || cachedOrder == null) {
			// This can only be reached with cachedOrder null. The worker task's result is turned
			// into a request, sent through the order source and converted into a result.
			if (data.isComplete() && ((Boolean) data.userDecision.get()).booleanValue()) {
				TripWorker worker = (TripWorker) ((InterpreterOptions) this.gateway.paymentTypes).worker;
				var callable = new SingleFromCallable(new TripTask(worker, 1));
				var mapped = new SingleMap(callable, new MessagingAdapter(5, this, data));
				var flatMapped = new SingleFlatMap(mapped, new ComponentMapper(orderSource, 3));
				var converted = new SingleMap(flatMapped, new CaseDispatcher(28));
				// The error is logged before caching, so it is logged once rather than once per
				// subscriber.
				var singleOrder = new SingleCache(
						new SingleDoOnError(converted, new ErrorLogConsumer((EventTracker) tracker, 17)));
				cachedOrder = singleOrder;

				var cancelledResponse = defaultOrder().doOnComplete(new OrderCancelAction(this, 7));

				var resultStream = new SingleDoAfterSuccess(
						new SingleDoOnEvent(cachedOrder, new CreateOrderCancelHandler(this, 0)),
						new CreateOrderResultConsumer(this, 0)).toObservable();

				// Subscribers see the empty result first and then the order's outcome. An error is
				// replaced through handler 1 instead of ending the stream.
				return Observable.concat(
						cancelledResponse,
						new ObservableOnErrorNext(resultStream, new CreateOrderCancelHandler(this, 1)));
			}

			if (data.isComplete() && !((Boolean) data.userDecision.get()).booleanValue()) {
				// A decline before any order exists only emits the empty result.
				if (cachedOrder == null) {
					return defaultOrder().doOnComplete(new OrderCancelAction(this, 0));
				}

				ApiService service = this.orderSource;
				ConfirmOrderCustomerRequest key = this.currentKey;
				RequestStore store = service.requestStore;
				PendingOrder pending;
				// Takes the active pending order of the current request out of the queue
				synchronized (store) {
					Iterator iterator = ((OrderQueue) store.queue).iterator();
					Optional match = Optional.empty();
					while (iterator.hasNext()) {
						PendingOrder candidate = (PendingOrder) iterator.next();
						// Only the first pending order for this request is examined. If it is
						// inactive, it stays queued and nothing is removed.
						if (candidate.request == key) {
							if (candidate.isActive()) {
								iterator.remove();
								match = Optional.of(candidate);
							}
							break;
						}
					}
					pending = (PendingOrder) match.orElse(null);
					// A finished order that carries a response is also dropped from the completed
					// list.
					if (pending != null && pending.isDone()) {
						RideDetails details = (RideDetails) pending;
						if (details.responseMessage != null) {
							((LinkedList) store.completed).remove(details);
						}
					}
				}

				// With no active pending order to cancel, the empty result is followed by the
				// cached order's outcome, and this happens at most once per instance.
				if (pending == null) {
					var cancelStream = defaultOrder().doOnComplete(new OrderCancelAction(this, 1));

					if (!fallbackRequested) {
						fallbackRequested = true;

						// An error of the cached order resolves to an empty result
						Single fallback = Single.just(new LoadResult(null, null));
						Objects.requireNonNull(fallback, "fallback is null");
						Function resumeWithFallback = Functions.justFunction(fallback);
						var safeCachedOrder = new SingleResumeNext(cachedOrder, resumeWithFallback);

						var flatMapped = new SingleFlatMap(safeCachedOrder, new CreateOrderCancelHandler(this, 2));

						var afterSuccess = new SingleDoAfterSuccess(flatMapped, new CreateOrderResultConsumer(this, 1));

						var observableCast = new SingleMap(afterSuccess, new OrderMappers(27)).toObservable();

						// Action 4 runs when the fallback completes, fails or is disposed.
						cancelStream = Observable.concat(
								cancelStream,
								new ObservableDoFinally(
										new ObservableOnErrorNext(observableCast, new CreateOrderCancelHandler(this, 3)),
										new OrderCancelAction(this, 4)));
					}

					return cancelStream;
				}

				// The removed pending order is cancelled, and load then falls through to the empty
				// result with action 5.
				pending.cancel(new ErrorCodes(1));
			}

			return defaultOrder().doOnComplete(new OrderCancelAction(this, 5));
		}

		return defaultOrder().doOnComplete(new OrderCancelAction(this, 6));
	}

	/**
	 * Emits one LoadResult with both fields null and then completes. Callers attach their
	 * completion action to it.
	 */
	public static Observable defaultOrder() {
		return Observable.just(new LoadResult(null, null));
	}
}
