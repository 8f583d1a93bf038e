package app.lifecycle;

import io.reactivex.rxjava3.disposables.Disposable;

/** Releases what a component holds when it stops. */
public final class Cleanup {
    private Cleanup() {
    }

    /** Disposes the subscription; a missing one (null) is skipped. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
