package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

/**
 * Carries a wallet payment on after a step, chosen by kind. Kind 1 (item the payment, a
 * location.LocationItem): once the passenger has connected the paying account in its screen,
 * whatever that screen gave back, the payment itself goes on to the next step.
 */
public final class WalletStateUpdater implements Function<Object, Object> {
    public final Object item;
    public final int kind;

    public WalletStateUpdater(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (kind == 1) {
            return item;
        }
        throw new IllegalStateException("WalletStateUpdater kind " + kind + " is not defined");
    }
}
