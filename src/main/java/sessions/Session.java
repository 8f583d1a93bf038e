package sessions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A session whose jobs are marked done under lock; close() disposes what it holds. */
public final class Session {
    public final Object lock = new Object();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void close() {
        disposables.dispose();
    }
}
