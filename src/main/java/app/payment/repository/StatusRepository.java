package app.payment.repository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last status the server reported for each payment, by payment id. */
public final class StatusRepository {
    private final Map<String, Object> statuses = new ConcurrentHashMap<>();

    /** Keeps the status of a payment, replacing the one kept before. */
    public void save(String paymentId, Object status) {
        statuses.put(paymentId, status);
    }

    /** The status kept for the payment, or null. */
    public Object find(String paymentId) {
        return statuses.get(paymentId);
    }
}
