package app.paymentcache;

import java.util.function.Predicate;

/** Matches the requests that have expired by now. */
public final class ExpiredRequestFilter implements Predicate<Object> {
    private final long now;

    public ExpiredRequestFilter(long now) {
        this.now = now;
    }

    @Override
    public boolean test(Object request) {
        return ((PaymentRequest) request).expiresAt <= now;
    }
}
