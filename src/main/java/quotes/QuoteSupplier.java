package quotes;

import java.util.ArrayList;
import java.util.function.Supplier;

/** Values computed from a quote; kind 0 gives a copy of its received offers. */
public final class QuoteSupplier implements Supplier<Object> {
    public final Quote quote;
    public final int kind;

    public QuoteSupplier(Quote quote, int kind) {
        this.quote = quote;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return quote.receivedOffers == null ? new ArrayList() : new ArrayList(quote.receivedOffers);
        }
        throw new IllegalArgumentException("QuoteSupplier: unknown kind " + kind);
    }
}
