package app.session;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Runs one server session: its state, its subscriptions and the growth session it drives. */
public final class SessionManager {
    public final CompositeDisposable sessionDisposables = new CompositeDisposable();
    public GrowthSession growthSession;
    public volatile int state;

    public void setState(int state) {
        this.state = state;
    }
}
