/*
 * Subscribes to completables with logging attached and keeps each live subscription in
 * disposables. track lifts the completable through ObserverOperator and sends completion to
 * onDone. Errors go to TrackingErrorHandler, which is given the same onDone. The subscription is
 * then wrapped in a TaskAction that disposes it and runs onDone.
 */
package app.tracking;

import app.flow.DispatchAction;

import app.labels.LabelSupplier;

import app.logging.EventTracker;

import app.rxops.ObserverOperator;

import app.util.TrackingErrorHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableLift;

import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableTracker {
    public static final Duration DEFAULT_TIMEOUT = Duration.ofSeconds(30L);
    public static final Duration PENDING_TIMEOUT = Duration.ofSeconds(10L);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ConcurrentHashMap pending = new ConcurrentHashMap();

    public final void track(Completable completable, EventTracker eventTracker, String text) {
        LabelSupplier label = new LabelSupplier(text, 1);
        AtomicReference atomicRef = new AtomicReference();
        DispatchAction onDone = new DispatchAction(29, this, atomicRef);
        ObserverOperator operator = new ObserverOperator(11, this, label);
        Disposable disposable = Completable.wrap(new CompletableLift(completable, operator))
                .subscribe(onDone, new TrackingErrorHandler(eventTracker, label, onDone, 3));
        // The wrapper disposes first and then runs onDone, so disposing it through disposables
        // also runs the completion handler.
        Disposable tracked = Disposable.fromAction(new TaskAction(0, disposable, onDone));
        // register only while the reference is still unset
        while (!atomicRef.compareAndSet(null, tracked)) {
            // A non-null reference means another value was stored first, and tracked is then left
            // out of disposables.
            if (atomicRef.get() != null) {
                return;
            }
        }
        disposables.add(tracked);
    }
}
