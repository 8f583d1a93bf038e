package presenters;

import app.logging.EventTracker;
import app.payment.WalletPresenter2;
import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands a wallet screen what its update stream brings, by kind: 1 an event to handle, 2 an error to log. */
public final class WalletHandler implements Consumer<Object> {
    private static final EventTracker LOGGER = EventTracker.forClass(WalletPresenter2.class);
    public final WalletPresenter2 presenter;
    public final int kind;

    public WalletHandler(WalletPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                presenter.handleAction((RouteEvent) value);
                return;
            case 2:
                LOGGER.error((Throwable) value);
                return;
            default:
                throw new IllegalStateException("Unknown wallet handler kind " + kind);
        }
    }
}
