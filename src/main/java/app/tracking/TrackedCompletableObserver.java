/*
 * An observer placed between a Completable and its real observer by the tracker's lift. On
 * subscribe, it registers the upstream disposable and a completion subject, keyed to its label,
 * with the tracker, then hands downstream a separate disposable. On completion or error, it
 * forwards the signal first and then unregisters both and completes the subject.
 */
package app.tracking;

import app.booking.DispatchAction;

import app.labels.LabelSupplier;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.function.Supplier;

public final class TrackedCompletableObserver implements CompletableObserver {
    public Disposable upstream;
    public final Supplier supplier;
    public final CompletableObserver downstream;
    public final CompletableSubject done;
    public final CompletableTracker owner;

    public TrackedCompletableObserver(CompletableTracker completableTracker, LabelSupplier supplier, CompletableObserver completableObserver) {
        this.owner = completableTracker;
        this.supplier = supplier;
        this.downstream = completableObserver;
        this.done = CompletableSubject.create();
    }

    /**
     * CompositeDisposable.delete removes the upstream without disposing it. The pending entry is
     * dropped, and the subject completes so anything waiting on it is released.
     */
    public final void finishAndRemove() {
        CompletableTracker completableTracker = this.owner;
        completableTracker.disposables.delete(this.upstream);
        completableTracker.pending.remove(this.done);
        this.done.onComplete();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
        finishAndRemove();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
        finishAndRemove();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        CompletableTracker completableTracker = this.owner;
        completableTracker.disposables.add(disposable);
        CompletableSubject completableSubject = this.done;
        Supplier supplier = this.supplier;
        completableTracker.pending.put(completableSubject, supplier);
        // Downstream gets a disposable built from a dispatch action of this observer, not the
        // upstream disposable itself.
        Disposable disposable2 = Disposable.fromAction(new DispatchAction(this, 26));
        this.downstream.onSubscribe(disposable2);
    }
}
