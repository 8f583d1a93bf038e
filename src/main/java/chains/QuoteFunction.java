/*
 * Rx mapping step whose only effect is a write to the shared draft; the quote it returns is the
 * same object it was given, so the draft and later steps hold one instance.
 */
package chains;

import app.passenger.events.QuoteLoader;

import io.reactivex.rxjava3.functions.Function;

import model.OrderDraft;

/** Kind 4: keeps the loaded quote on the order draft and passes it on. */
public final class QuoteFunction implements Function<Object, Object> {
    public final int kind;
    public final QuoteLoader loader;
    public final OrderDraft draft;

    public QuoteFunction(int kind, QuoteLoader loader, OrderDraft draft) {
        this.kind = kind;
        this.loader = loader;
        this.draft = draft;
    }

    @Override
    public Object apply(Object quote) {
        // Any kind other than 4 fails on the first value, not when constructed.
        if (kind != 4) {
            throw new IllegalStateException("Unknown QuoteFunction kind " + kind);
        }
        draft.quote = quote;
        return quote;
    }
}
