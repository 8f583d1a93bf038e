package walletevents;

import app.route.RouteEvent;

/** An event of the transactions screen: a TransactionsEventType and its payload. */
public final class TransactionsEvent extends RouteEvent {
    public TransactionsEvent(TransactionsEventType type, Object payload) {
        super(type, payload);
    }
}
