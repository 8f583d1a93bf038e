package handlers;

import app.order.OrderPresenter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Set;

/**
 * Takes the order's next validity keys once (after the preferred driver was switched off): the
 * screen re-checks whether confirming is allowed, then the observer lets go.
 */
public final class OrderSourceObserver implements Observer<Object> {
    public final OrderPresenter presenter;
    public Disposable upstream;

    public OrderSourceObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        if (value instanceof Set) {
            presenter.waypointStates = (Set) value;
        }
        presenter.updateConfirmAllowed();
        upstream.dispose();
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error(e);
    }

    @Override
    public void onComplete() {
    }
}
