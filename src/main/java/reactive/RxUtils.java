package reactive;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Small Rx helpers. */
public final class RxUtils {
    private RxUtils() {
    }

    /** The current value of a stream (as Values.current reads it); null when it has none. */
    public static Object valueOf(Observable stream) {
        return nullability.Values.current(stream);
    }

    /** Disposes the subscription when there is one. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** The Maybe run at most once and shared: every subscriber gets the one result. */
    public static Maybe prepare(Maybe maybe) {
        return maybe.cache();
    }
}
