package app.fallback;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error handler of a stream, chosen by kind. Kind 28 (reverse geocoding) turns a failure into an
 * empty result, so a point without an address yields nothing instead of an error.
 */
public final class ErrorFallback implements Function<Throwable, Object> {
    public final int kind;

    public ErrorFallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Throwable error) {
        switch (kind) {
            case 28:
                return Maybe.empty();
            default:
                throw new IllegalStateException("ErrorFallback kind " + kind + " is not defined");
        }
    }
}
