package app.payment.flow;

import app.route.RouteResult;
import app.route.TripRoute;

import java.util.function.Supplier;

/**
 * The handlers of the payment selection screen's sheet actions: what pressing one sends to the
 * presenter, or null when it only closes the sheet. Kind 4 cancels; kinds 21 (confirming a wallet
 * type) and 22 (the wallet sheet's footer) go on to creating a wallet.
 */
public final class ActionLabelFunction implements Supplier<Object> {
    public final int kind;

    public ActionLabelFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 4:
                return null;
            case 21:
            case 22:
                return new RouteResult(TripRoute.CREATE_WALLET, null);
            default:
                throw new IllegalStateException("Unknown ActionLabelFunction kind " + kind);
        }
    }
}
