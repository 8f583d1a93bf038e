/*
 * Passes each top-up result to the flow's onResult, with the payment type fixed at construction,
 * and returns the Maybe the flow gives back.
 */
package topup;

import app.registry.PaymentType2;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** Kind 0: hands a top-up's result to the flow. */
public final class ResultStep implements Function<Object, MaybeSource<Object>> {
    public final TopUpFlow flow;
    public final PaymentType2 method;
    public final int kind;

    public ResultStep(TopUpFlow flow, PaymentType2 method, int kind) {
        this.flow = flow;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object result) {
        // Only kind 0 is defined; any other kind throws on each call, not at construction.
        if (kind != 0) {
            throw new IllegalArgumentException("ResultStep: unknown kind " + kind);
        }
        return flow.onResult(method, result);
    }
}
