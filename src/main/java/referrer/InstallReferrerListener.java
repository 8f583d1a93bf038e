package referrer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Listens to the payment data the passenger's requests go to (repository) and passes each update
 * on: observers get the latest update first, then every later one.
 */
public final class InstallReferrerListener {
    public final Object repository;
    private final BehaviorSubject<Object> updates = BehaviorSubject.create();

    public InstallReferrerListener(Object repository) {
        this.repository = repository;
    }

    /** Passes an update on to the observers. */
    public void onUpdate(Object update) {
        updates.onNext(update);
    }

    public Observable<Object> observe() {
        return updates.hide();
    }
}
