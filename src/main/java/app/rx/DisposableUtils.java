/*
 * Static helpers that dispose a subscription and tolerate null; the private constructor keeps the
 * class from being instantiated.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

/** Null-safe disposal of subscriptions. */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** Disposes unless already disposed. */
    public static void disposeSafely(Disposable disposable) {
        // Null and already-disposed subscriptions are skipped, so dispose runs only on a live one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
