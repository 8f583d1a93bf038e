package rxops;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import suppliers.ValueSupplier;

/** Passes a completable's events on, first letting the wrapper act with the supplied value. */
public final class WrappingObserver implements CompletableObserver {
    public final CompletableWrapper wrapper;
    public final ValueSupplier supplier;
    public final CompletableObserver downstream;

    public WrappingObserver(CompletableWrapper wrapper, ValueSupplier supplier, CompletableObserver downstream) {
        this.wrapper = wrapper;
        this.supplier = supplier;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        wrapper.onEnd(supplier.get(), null);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        wrapper.onEnd(supplier.get(), e);
        downstream.onError(e);
    }
}
