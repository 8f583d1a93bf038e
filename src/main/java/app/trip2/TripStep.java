package app.trip2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * A step the trip screen runs for a stream's value (TripPredicate's functions): a Single, or a
 * Completable. It can be followed either way: a Single followed as a Completable ignores its
 * value, a Completable followed as a Single emits TRUE when it completes.
 */
public final class TripStep implements SingleSource<Object>, CompletableSource {
    public final Single<Object> single;
    public final Completable completable;

    private TripStep(Single<Object> single, Completable completable) {
        this.single = single;
        this.completable = completable;
    }

    public static TripStep of(Single<Object> single) {
        return new TripStep(single, null);
    }

    public static TripStep of(Completable completable) {
        return new TripStep(null, completable);
    }

    @Override
    public void subscribe(SingleObserver<? super Object> observer) {
        (single != null ? single : completable.toSingleDefault((Object) Boolean.TRUE)).subscribe(observer);
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        (completable != null ? completable : single.ignoreElement()).subscribe(observer);
    }
}
