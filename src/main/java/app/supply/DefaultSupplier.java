package app.supply;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Default results, chosen by kind: 0 is an empty Maybe (a request answered with nothing). */
public final class DefaultSupplier implements Supplier<MaybeSource<Object>> {
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> get() {
        if (kind == 0) {
            return Maybe.empty();
        }
        throw new IllegalStateException("DefaultSupplier kind " + kind + " is not defined");
    }
}
