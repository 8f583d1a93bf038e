package suppliers;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import savedcards.SavedCardSource;

/** Fetches the card of an order from the server when subscribed to (Single.defer); kind 0 is the only kind. */
public final class CardSupplier implements Supplier<SingleSource<Object>> {
    public final int kind;
    public final SavedCardSource source;
    public final Object orderId;

    public CardSupplier(int kind, SavedCardSource source, Object orderId) {
        this.kind = kind;
        this.source = source;
        this.orderId = orderId;
    }

    @Override
    public SingleSource<Object> get() {
        if (kind != 0) {
            throw new IllegalArgumentException("CardSupplier: unknown kind " + kind);
        }
        return source.fetch(orderId);
    }
}
