package app.presenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Follows what an order presenter shows once started; started is set by the screen before start. */
public final class PresenterTracker {
    public boolean started;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final OrderPresenter presenter;

    public PresenterTracker(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    /** Subscribes to the presenter's saved places, so the screen shows them as they change. */
    public void start() {
        if (presenter.savedPlaceStore != null) {
            subscriptions.add(presenter.savedPlaceStore.observePlaces()
                    .subscribe(presenter.places::onNext, presenter.errors::onNext));
        }
    }

    public void stop() {
        subscriptions.clear();
    }
}
