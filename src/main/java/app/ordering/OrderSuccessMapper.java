package app.ordering;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** Maps an answer of an OrderManager request, chosen by kind: 1 passes the answer on as it is. */
public final class OrderSuccessMapper implements Function<Object, MaybeSource<Object>> {
    public final OrderManager manager;
    public final int kind;

    public OrderSuccessMapper(OrderManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object answer) {
        if (kind == 1) {
            return Maybe.just(answer);
        }
        throw new IllegalStateException("OrderSuccessMapper kind " + kind + " is not defined");
    }
}
