package couponmappers;

import api.ApiResponse;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a coupon API answer into a Maybe; kind 23 gives the answer's body for a 2xx answer and
 * completes empty for any other, so a refused coupon ends the chain without an error.
 */
public final class ResponseMapper implements Function<Object, MaybeSource<Object>> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object value) {
        if (kind != 23) {
            throw new IllegalStateException("Unknown ResponseMapper kind " + kind);
        }
        ApiResponse response = (ApiResponse) value;
        return response.isSuccessful() && response.body != null ? Maybe.just(response.body) : Maybe.empty();
    }
}
