/*
 * Serves location fetches from the remote service and shares one request between callers whose
 * cancel details match. The constructor subscribes to the event source's subject and maps each
 * event to a completable through a CallbackAdapter bound to the cache store. fetch builds a chain
 * of operators around the service call and keeps the result in the cache field with the details it
 * was built for. A DispatchAction of kind 0 clears that field when the request ends, so the next
 * call with the same details starts a fresh request.
 */
package app.flow;

import app.holder.CallbackAdapter;

import app.util.LocationUtils;

import app.passenger.events.EventSource;

import app.messages.LocationRequest;

import app.logging.EventTracker;

import app.search.DispatchingConsumer;

import app.booking.SwitchingCallback;

import caching.CacheStore;

import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;

import repository.Repository;

public final class CachedRepository implements Repository {
    public static final EventTracker LOG = EventTracker.forClass(CachedRepository.class);
    public final CacheStore client;
    /**
     * The latest request and the details it was built for, or null when none is held. fetch sets
     * it, and the kind-0 DispatchAction clears it when that request terminates or is disposed.
     */
    public lookup.CacheEntry cache = null;
    public final responses.ResponseSource source;

    public CachedRepository(responses.ResponseSource source, EventSource eventSource, CacheStore store) {
        CompositeDisposable disposable = new CompositeDisposable();
        this.source = source;
        this.client = store;
        PublishSubject subject = eventSource.subject();
        CallbackAdapter adapter = new CallbackAdapter(store, 9);
        // Fails at once with a NullPointerException if the event source returns no subject.
        subject.getClass();
        ObservableFlatMapCompletableCompletable flatMap =
                new ObservableFlatMapCompletableCompletable(subject, adapter, false);
        disposable.addAll(flatMap.subscribe());
    }

    /** Returns a shared request for the location, reusing the pending one while the details match. */
    public final Single fetch(CancelDetails details) {
        lookup.CacheEntry cached = this.cache;
        // Details judged equal by LocationUtils.isSameDetails reuse the held Single, so two quick
        // fetches for one spot hit the service once.
        if (cached != null && LocationUtils.isSameDetails((CancelDetails) cached.key, details)) {
            return (Single) this.cache.result;
        }

        remote.ApiClient apiClient = (remote.ApiClient) this.source;
        apiClient.getClass();
        Double lat = details.lat;
        Double lng = details.lng;
        LocationRequest request = new LocationRequest();
        request.lat = lat;
        request.lng = lng;
        remote.ApiService svc = apiClient.service.api;
        // Only the latitude and longitude from the details go into the request.
        Single fetchResult = svc.fetch(request);

        DispatchingConsumer consumer = new DispatchingConsumer(apiClient, 27);
        SingleDoOnSuccess onSuccess = new SingleDoOnSuccess(fetchResult, consumer);
        errors.ErrorHandler errHandler = new errors.ErrorHandler(4);
        // Order matters: success and error side effects run on the raw response before
        // SwitchingCallback maps it.
        SingleDoOnError onError = new SingleDoOnError(onSuccess, errHandler);
        SwitchingCallback switcher = new SwitchingCallback(14, this, details);
        SingleFlatMap flatMapped = new SingleFlatMap(onError, switcher);
        DispatchAction action = new DispatchAction(0, this, details);
        // The finally action runs after the result is delivered, on error too, and also when the
        // subscription is disposed.
        SingleDoFinally observableWrapper = new SingleDoFinally(flatMapped, action);
        Observable rawObs = observableWrapper.toObservable();
        ObservablePublish publishObs = new ObservablePublish(rawObs);
        ObservableRefCount refCount = new ObservableRefCount(publishObs);
        // publish plus refCount lets every subscriber share one upstream call. The single step has
        // no default item, so an empty upstream ends in an error.
        ObservableSingleSingle singleSingle = new ObservableSingleSingle(refCount, null);

        this.cache = new lookup.CacheEntry(details, singleSingle);
        return singleSingle;
    }
}
