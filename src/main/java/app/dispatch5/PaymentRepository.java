package app.dispatch5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import model.PaymentData;

/** The payment data the passenger saved, by payment method. */
public class PaymentRepository {
    private final Map<String, PaymentData> savedPaymentData = new ConcurrentHashMap<>();
    /** Set by the component that builds it: the logger, the request handler and the API cache. */
    public app.logging.EventTracker tracker;
    public Object handler;
    public Object apiCache;

    /** Keeps data as the saved payment data of method, replacing what was saved before. */
    public void savePaymentData(String method, PaymentData data) {
        savedPaymentData.put(method, data);
    }
}
