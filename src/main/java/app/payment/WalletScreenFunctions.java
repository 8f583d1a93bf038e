package app.payment;

import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

/**
 * Steps of the wallet screen's streams, chosen by kind: as a combiner, 28 makes the WalletsState
 * of the wallets, the cards with items and whether there are saved cards; as a predicate, 29 lets
 * through wallet lists that are not empty.
 */
public final class WalletScreenFunctions implements Function3<Object, Object, Object, Object>, Predicate<Object> {
    public final int kind;

    public WalletScreenFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object wallets, Object cardsWithItems, Object hasCards) {
        if (kind != 28) {
            throw new IllegalStateException("WalletScreenFunctions kind " + kind + " is not a combiner");
        }
        return new WalletsState((Collection) wallets, (Collection) cardsWithItems, (Boolean) hasCards);
    }

    @Override
    public boolean test(Object wallets) {
        if (kind != 29) {
            throw new IllegalStateException("WalletScreenFunctions kind " + kind + " is not a predicate");
        }
        return !((Collection) wallets).isEmpty();
    }
}
