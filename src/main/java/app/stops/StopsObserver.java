package app.stops;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes the stops screen's streams to its view, chosen by kind: 0 whether a search is running, 1
 * the stops found for the latest search.
 */
public final class StopsObserver implements Consumer<Object> {
    public final StopsPresenter presenter;
    public final int kind;

    public StopsObserver(StopsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.sendEvent(StopsViewEvent.SHOW_PROGRESS, value);
                return;
            case 1:
                presenter.sendEvent(StopsViewEvent.SHOW_RESULTS, value);
                return;
            default:
                throw new IllegalStateException("StopsObserver kind " + kind + " is unknown");
        }
    }
}
