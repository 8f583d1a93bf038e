package walletevents;

import app.route.RouteEvent;

/** An event of the wallet screen: the action asked for and its payload (or null). */
public final class WalletEvent extends RouteEvent {
    public WalletEvent(WalletAction action, Object payload) {
        super(action, payload);
    }
}
