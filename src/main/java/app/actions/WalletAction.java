package app.actions;

import app.route.RouteEvent;

/** An event of the wallet screens: a WalletActionType and its payload. */
public final class WalletAction extends RouteEvent {
    public WalletAction(WalletActionType type, Object payload) {
        super(type, payload);
    }
}
