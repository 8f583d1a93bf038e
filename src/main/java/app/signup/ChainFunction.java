package app.signup;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Chains a value behind a piece of work, chosen by kind. Kind 6 runs the Completable and then
 * emits the value it was applied to.
 */
public final class ChainFunction implements Function {
    public final Object work;
    public final int kind;

    public ChainFunction(Object work, int kind) {
        this.work = work;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            default:
                return ((Completable) work).toSingleDefault(value);
        }
    }
}
