/*
 * Disposes an RxJava Disposable when run.
 */
package disposal;

import io.reactivex.rxjava3.disposables.Disposable;

/** Kind 25 disposes the target. */
public final class IndexedRunnable implements Runnable {
    /**
     * This must be a Disposable when kind is 25, or run fails with ClassCastException.
     */
    private final Object target;
    /**
     * Only 25 is accepted; any other kind throws IllegalStateException before target is touched.
     */
    private final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 25) {
            throw new IllegalStateException("kind " + kind);
        }
        ((Disposable) target).dispose();
    }
}
