package app.util;

import io.reactivex.rxjava3.disposables.Disposable;

/** Cancels pending work; null does nothing. */
public final class Cancellables {
    private Cancellables() {
    }

    public static void cancel(Disposable job) {
        if (job != null) {
            job.dispose();
        }
    }
}
