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

    /** The payment data saved for the given methods, in their order; empty when none of them has any. */
    public io.reactivex.rxjava3.core.Maybe load(java.util.List methods) {
        java.util.ArrayList<PaymentData> found = new java.util.ArrayList<>();
        for (Object method : methods) {
            PaymentData data = method == null ? null : savedPaymentData.get(String.valueOf(method));
            if (data != null) {
                found.add(data);
            }
        }
        return found.isEmpty() ? io.reactivex.rxjava3.core.Maybe.empty() : io.reactivex.rxjava3.core.Maybe.just(found);
    }
}
