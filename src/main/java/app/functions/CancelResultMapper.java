package app.functions;

import app.cancel.CancelResult;
import app.cancel.CancellationRequest;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import trips.Trip;

/**
 * Turns the server's answer to a request into the screen's result, chosen by kind. Kind 29: an
 * answer to a cancel request means the order (trip) was cancelled as request asked.
 */
public final class CancelResultMapper implements Function<Object, Maybe<Object>> {
    public final int kind;
    public final Trip trip;
    public final CancellationRequest request;

    public CancelResultMapper(int kind, Trip trip, CancellationRequest request) {
        this.kind = kind;
        this.trip = trip;
        this.request = request;
    }

    @Override
    public Maybe<Object> apply(Object answer) {
        switch (kind) {
            case 29:
                return Maybe.just(CancelResult.CANCELLED);
            default:
                throw new IllegalArgumentException("CancelResultMapper: unknown kind " + kind);
        }
    }
}
