/*
 * Selects, by an integer kind, one of nine reactive pipelines or a fallback error, each built from
 * a single untyped source object cast to the type that branch expects. get() is the only entry
 * point: the constructor stores source and kind, and each call usually returns a new Single,
 * Maybe, Observable or Completable, while the default branch returns an exception object. Most
 * work waits for subscription, but some branches do work when get() runs, such as computing the
 * initial url list or starting an API call. Two branches delegate to private helpers. One wraps a
 * Play Services Task for the analytics instance id, and the other returns a remote-config fetch
 * that never errors and is shared through a cache on the FetchState.
 */
package app.config;

import app.places.ConstantSupplier;
import app.places.FacebookTracker;
import app.places.GooglePlacesSource;
import app.places.PhoneCode;

import app.topup.CallbackConsumer;

import app.connection3.ActionFunction;
import app.config.ActionSupplier;
import app.connection3.ActionTask;
import app.connection3.JobCoordinator;
import app.connection3.JobPublisher;

import app.analytics.AnalyticsCallable;
import app.placesapi.ApiDefinitions;
import app.placesapi.ApiRequest;
import app.placesapi.ApiCall;
import app.placesapi.ApiResultConverter;
import app.placesapi.TaskCompletionCallback;
import app.booking.SwitchingCallback;
import app.callbacks.CallbackRouter;
import app.util.CollectionUtils;
import app.util.LoadResult;
import app.completables.ErrorSuppressingCompletable;
import app.connection2.ConnectionEventConsumer;
import app.connection2.ConnectionState;
import app.connection2.UrlConnectionManager;
import app.connection2.UrlSelectionFunction;
import app.config.RemoteConfigHolder;
import app.diagnostics.SafeEventTracker;
import app.diagnostics.EventTrackerFactory;
import app.diagnostics.RemoteConfigSource;
import app.executors.BoundedExecutor;
import app.fetch.FetchCallback;
import app.flow.SwitchSupplier;
import app.holder.CallbackAdapter;
import app.instrument.FunctionDispatcher;
import app.logging.EventTracker;
import app.protocol.Message2;
import app.payment.mapping.SwitchFunction;
import app.remoteconfig.FetchState;
import app.rx.RxMapper;
import app.session.GrowthSession;
import app.startup.PhoneSignupPresenter;
import app.subjects.SubjectOwner;
import app.tasks.TaskOnSubscribe;
import app.probing.UrlStore;

import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeArrayDelayError;
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCache;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCreate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapCompletable;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleLatest;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.Optional;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Serves as an RxJava Supplier, so it can be handed to operators that call get() later; because
 * one class covers every kind, a kind paired with the wrong source type fails with
 * ClassCastException inside get().
 */
public final class LazyResultSupplier implements Supplier {
    /**
     * Branch selector read by get(); it is fixed at construction, so one instance always builds
     * the same kind of stream.
     */
    public final int kind;
    /**
     * Object that each branch casts to its own expected type, for example LoadResult for kind 0
     * and JobCoordinator for kind 5.
     */
    public final Object source;

    public LazyResultSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Starts the instance-id request when this method runs and exposes its outcome as a Maybe;
     * subscribing only observes the Task, it does not start it again.
     */
    private final Object fetchAppInstanceId() {
        FirebaseAnalytics firebase = ((FacebookTracker) this.source).analytics;
        firebase.getClass();
        Task task;
        try {
            BoundedExecutor executor;
            // The executor is created on first use under a lock on the FirebaseAnalytics class, so
            // concurrent callers share one instance instead of racing to create several.
            synchronized (FirebaseAnalytics.class) {
                if (firebase.b == null) {
                    firebase.b = new BoundedExecutor(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue(100));
                }
                executor = firebase.b;
            }
            task = Tasks.call(executor, new AnalyticsCallable(firebase, 4));
        } catch (RuntimeException e) {
            m0_2 registry = firebase.a;
            registry.getClass();
            registry.e(new u0_2(registry, "Failed to schedule task for getAppInstanceId", (Object) null));
            task = Tasks.forException(e);
        }
        // TaskOnSubscribe bridges the Task's completion to a Maybe emitter through MaybeCreate.
        TaskOnSubscribe wrapper = new TaskOnSubscribe(task);
        return new MaybeCreate(wrapper);
    }

    /**
     * Returns a Completable that either does nothing or runs one remote-config fetch shared by all
     * callers.
     */
    private final Object fetchConfigIfStale() {
        FetchState state = (FetchState) this.source;
        RemoteConfigHolder configSource = state.source;
        Completable result;
        // Only fetch again once the last fetch is more than an hour old.
        if (3600000 - (System.currentTimeMillis() - configSource.getLastFetchTime()) <= 0) {
            // The stored flag blocks the fetch only when it is present and does not parse as true
            // (case-insensitive); a missing key or "true" lets the fetch go ahead.
            String needFetch = state.store.getString("remoteConfigNeedFetch");
            if (needFetch != null) {
                if (!Boolean.parseBoolean(needFetch)) {
                    result = CompletableEmpty.INSTANCE;
                    return result;
                }
            }
            RemoteConfigHolder holder = state.source;
            synchronized (state) {
                // Concurrent callers share one cached fetch.
                Completable object = state.cache;
                if (object != null) {
                    return object;
                }
                Single single = holder.fetchConfig();
                FetchCallback callback = new FetchCallback(state, 6);
                single.getClass();
                // The success callback sees the fetched value, which is then discarded so that
                // only completion or an error passes downstream.
                Completable completable = new SingleDoOnSuccess(single, callback).ignoreElement();
                ActionTask task = new ActionTask(state, 29);
                completable.getClass();
                // Errors go to the ActionTask handler and are then swallowed by onErrorComplete,
                // so the cached Completable never signals an error.
                Completable completable1 = new ErrorSuppressingCompletable(completable, task).onErrorComplete();
                completable1.getClass();
                // CompletableCache subscribes upstream once and replays the outcome, so later
                // subscribers get the same result without another fetch; nothing in this method
                // resets state.cache.
                Completable completable2 = new CompletableCache(completable1);
                state.cache = completable2;
                return completable2;
            }
        } else {
            result = CompletableEmpty.INSTANCE;
            return result;
        }
    }

    @Override
    public final Object get() {
        // Any kind outside 0 to 8 falls to default, which expects a request message (Message2) source.
        switch (this.kind) {
            case 0: {
                LoadResult loadResult = (LoadResult) this.source;
                String prefix = (String) loadResult.second;
                // TreeMap keeps letters in ascending order, and each list keeps the order of
                // the codes in loadResult.first. For example, names "Ab", "Bc", "Ad" give {A=[Ab, Ad], B=[Bc]}.
                // No items gives an empty map.
                TreeMap map = new TreeMap();
                // Each code is wrapped together with the shared prefix from loadResult.second
                // before it is grouped.
                for (PhoneCode phone : (List<PhoneCode>)(List) loadResult.first) {
                    // The grouping key is the first character of the item's name, so every name
                    // must be non-empty.
                    ResultItem item = new ResultItem(phone, prefix);
                    ((List) map.computeIfAbsent(((String) item.name.get()).charAt(0), new SwitchFunction(18))).add(item);
                }
                // The map is fully built when get() runs, so the Single just emits the finished
                // value.
                return Single.just(map);
            }
            case 1: {
                UrlConnectionManager manager = (UrlConnectionManager) this.source;
                // Computed when get() runs and later emitted first, before any update.
                LinkedList list = manager.selectUrls();
                UrlConnectionManager.logUrls("Aggregated available urls", list);
                BehaviorSubject scans = manager.scanRequests;
                Observable observable = manager.settings.changes.observeOn(manager.workScheduler).doOnNext(new ConnectionEventConsumer(manager, 1));
                BehaviorSubject updates = manager.resolver.states;
                RxMapper mapper = new RxMapper(21);
                updates.getClass();
                // Resolver states pass only when RxMapper(21) accepts them, and are then mapped by
                // RxMapper(22).
                Observable observable1 = new ObservableFilter(updates, mapper).map(new RxMapper(22));
                UrlStore store;
                UrlStore store1 = store = manager.urlStore;
                PublishSubject urlsSubject;
                // The store's urls subject is read under the store's own lock.
                synchronized (store) {
                    urlsSubject = store1.urls;
                }
                Objects.requireNonNull(scans, "source1 is null");
                Objects.requireNonNull(observable1, "source3 is null");
                Objects.requireNonNull(urlsSubject, "source4 is null");
                // Merges four triggers: scan requests, settings changes (moved to the work
                // scheduler and logged), accepted resolver states and new urls from the store.
                Observable observable2 = Observable.fromArray(new ObservableSource[]{scans, observable, observable1, urlsSubject});
                Function identity = Functions.identity();
                // A maximum concurrency of 4 matches the four sources, so all of them are
                // subscribed at once; each trigger is then mapped to a url selection on the work
                // scheduler.
                Observable observable3 = observable2.flatMap(identity, 4).observeOn(manager.workScheduler).map(new UrlSelectionFunction(manager, 1));
                RxMapper mapper1 = new RxMapper(24);
                observable3.getClass();
                // Selections that RxMapper(24) judges equal to the previous one are dropped, and
                // switchMap cancels the inner work for an older selection as soon as a newer one
                // arrives.
                Observable observable4 = new ObservableDistinctUntilChanged(observable3, identity, mapper1).doOnNext(new ConnectionEventConsumer(manager, 3)).switchMap(new UrlSelectionFunction(manager, 2));
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = manager.workScheduler;
                observable4.getClass();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The throttle window was lost from this line; one second (the unit given) is a chosen value.
                Observable observable5 = observable4.throttleLatest(1, unit, scheduler).doOnNext(new ConnectionEventConsumer(manager, 4)).doOnNext(new ConnectionEventConsumer(manager, 0)).observeOn(manager.ioScheduler);
                // concat subscribes to the throttled updates only after the one-item initial list
                // completes, so the list computed at get() time is always the first value.
                Observable observable6 = Observable.concat(Observable.just(list).doOnNext(new ConnectionEventConsumer(manager, 4)), observable5);
                CompletableSubject completions = manager.completion;
                Objects.requireNonNull(completions);
                CallbackAdapter adapter = new CallbackAdapter(completions, 27);
                observable6.getClass();
                // switchMapSingle drops the pending Single for an older list when a newer list
                // arrives; the adapter builds each Single around the manager's completion subject.
                Observable observable7 = observable6.switchMapSingle(adapter).map(new UrlSelectionFunction(manager, 0));
                RxMapper mapper2 = new RxMapper(24);
                observable7.getClass();
                // A second distinct filter with the same comparer suppresses results equal to the
                // previous one before logging and the final mapping.
                return new ObservableDistinctUntilChanged(observable7, identity, mapper2).doOnNext(new ConnectionEventConsumer(manager, 2)).map(new RxMapper(23));
            }
            case 2: {
                PhoneSignupPresenter controller = (PhoneSignupPresenter) this.source;
                ConnectionState connectionState = controller.connectionState;
                Maybe result;
                // Without a url there is nothing to load, so subscribers complete without a value.
                if (CollectionUtils.isEmpty(connectionState.getUrl())) {
                    result = MaybeEmpty.INSTANCE;
                } else {
                    String url = connectionState.getUrl();
                    // The cached Maybe is reused only when it exists and was stored for this exact
                    // url; a different url falls through to a new load.
                    if (controller.cachedMaybe != null && Objects.equals(controller.cachedKey, url)) {
                        result = Maybe.wrap(controller.cachedMaybe);
                    } else {
                        GrowthSession session = controller.session.growthSession;
                        session.getClass();
                        SwitchSupplier supplier = new SwitchSupplier(3, session, url);
                        // MaybeDefer postpones the session call until subscription, so building
                        // this chain has no side effect.
                        MaybeDefer defer = new MaybeDefer(supplier);
                        SwitchingCallback callback = new SwitchingCallback(25, controller, url);
                        result = new MaybeMap(defer, callback);
                    }
                }
                return result;
            }
            case 3:
                return fetchAppInstanceId();
            case 4: {
                GooglePlacesSource places = (GooglePlacesSource) this.source;
                app.placesapi.PlacesApiClient client = places.placesClient;
                client.getClass();
                ApiDefinitions.PROVIDER.getClass();
                app.placesapi.PlacesApiManager clientInternal;
                ApiCall apiCall = new ApiCall(ApiDefinitions.API, clientInternal = client.h);
                // This call runs when get() runs, not on subscription.
                clientInternal.b.d(0, apiCall);
                ApiRequest apiRequest = new ApiRequest();
                ApiResultConverter apiCallback = new ApiResultConverter(apiRequest);
                TaskCompletionSource source = new TaskCompletionSource();
                // The status listener completes the TaskCompletionSource, converting the result
                // with ApiResultConverter; that Task is then wrapped as a Maybe.
                apiCall.addStatusListener(new TaskCompletionCallback(apiCall, source, apiCallback));
                Task task = source.getTask();
                TaskOnSubscribe wrapper = new TaskOnSubscribe(task);
                MaybeCreate create = new MaybeCreate(wrapper);
                CallbackRouter router = new CallbackRouter(places, 16);
                MaybeMap map = new MaybeMap(create, router);
                // MaybeCache subscribes upstream once and replays the mapped result, so every
                // subscriber gets the outcome of the same single call.
                return new MaybeCache(map);
            }
            case 5: {
                JobCoordinator coordinator = (JobCoordinator) this.source;
                coordinator.getClass();
                ActionFunction action = new ActionFunction(coordinator, 2);
                PublishSubject input = coordinator.concatSubject;
                input.getClass();
                ObjectHelper.verifyPositive(2, "capacityHint");
                // Items from the concat subject become Completables that run one at a time in
                // arrival order with 2 prefetched; ErrorMode.IMMEDIATE fails the chain on the
                // first inner error.
                ObservableConcatMapCompletable completable = new ObservableConcatMapCompletable(input, action, io.reactivex.rxjava3.internal.util.ErrorMode.IMMEDIATE, 2);
                ActionFunction action1 = new ActionFunction(coordinator, 3);
                PublishSubject mergeInput = coordinator.mergeSubject;
                mergeInput.getClass();
                // Items from the merge subject run their Completables concurrently; because
                // delayErrors is false, the first error cancels the rest.
                Completable completable1 = new ObservableFlatMapCompletableCompletable(mergeInput, action1, false);
                JobPublisher publisher = coordinator.publisher;
                Objects.requireNonNull(publisher);
                // Once the merge subject completes and every merged job has finished, the
                // publisher's ActionTask runs.
                Completable completable2 = completable1.doOnComplete(new ActionTask(publisher, 0));
                ActionFunction action3 = new ActionFunction(coordinator, 0);
                Completable publisherCompletion = publisher.completion;
                publisherCompletion.getClass();
                // If the publisher's completion fails, ActionFunction(coordinator, 0) supplies the
                // Completable to continue with.
                CompletableResumeNext next = new CompletableResumeNext(publisherCompletion, action3);
                Completable completable3 = coordinator.buildCompletable(new ActionFunction(coordinator, 1), new ConstantSupplier(1));
                CompletableSource[] sources = new CompletableSource[]{completable, completable2, next};
                // The three streams run together, and an error in one does not cancel the others;
                // errors are reported after all have ended, and completable3 is subscribed only if
                // all three complete normally.
                return Completable.concatArray(new CompletableMergeArrayDelayError(sources), completable3);
            }
            case 6: {
                RemoteConfigHolder holder = (RemoteConfigHolder) this.source;
                // A new tracker is created on each get() call and handed to the success callback
                // of that fetch.
                SafeEventTracker tracker = ((EventTrackerFactory) holder.factory).create("remote_config_fetching");
                return ((RemoteConfigSource) holder.source).fetchAsync().doOnSuccess(new CallbackConsumer(tracker, 25));
            }
            case 7:
                return fetchConfigIfStale();
            case 8: {
                BehaviorSubject subject = (BehaviorSubject) ((SubjectOwner) this.source).subject;
                Object value = subject.getValue();
                Observable observable;
                // A usable current item exists only when the stored value is non-null and is
                // neither the completion marker nor an error.
                if (value != null && value != NotificationLite.COMPLETE && !NotificationLite.isError(value)) {
                    observable = subject.map(new FunctionDispatcher(2));
                } else {
                    // startWithItem(Optional.empty()) is added only when the subject has no current item: it
                    // is empty, completed or failed.
                    observable = subject.map(new FunctionDispatcher(2)).startWithItem(Optional.empty());
                }
                return observable;
            }
            default: {
                // The exception is returned as the supplied value rather than thrown, so the
                // caller decides whether to signal it.
                String message = EventTracker.format("Unexpected null response received, request message={}", (Message2) this.source);
                return new RuntimeException(message);
            }
        }
    }
}
