package app.paymentcache;

import java.util.LinkedList;

/** The latest payment requests, newest first; each is kept for ttlMillis. */
public final class CacheStore {
    public final LinkedList<PaymentRequest> requests = new LinkedList<>();
    public final long ttlMillis;

    public CacheStore(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }
}
