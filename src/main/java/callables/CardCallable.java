package callables;

import java.util.concurrent.Callable;

import stores.CardStore;

/** Reads the card of an order from the card store; null (an empty Maybe) when the store has none. Kind 10 is the only kind. */
public final class CardCallable implements Callable<Object> {
    public final int kind;
    public final CardStore cardStore;
    public final Object orderId;

    public CardCallable(int kind, CardStore cardStore, Object orderId) {
        this.kind = kind;
        this.cardStore = cardStore;
        this.orderId = orderId;
    }

    @Override
    public Object call() {
        if (kind != 10) {
            throw new IllegalArgumentException("CardCallable: unknown kind " + kind);
        }
        return cardStore.entries.get(orderId);
    }
}
