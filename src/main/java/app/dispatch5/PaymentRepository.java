package app.dispatch5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import model.PaymentData;

/** The payment data the passenger saved, by payment method. */
public class PaymentRepository {
    private final Map<String, PaymentData> savedPaymentData = new ConcurrentHashMap<>();

    /** Keeps data as the saved payment data of method, replacing what was saved before. */
    public void savePaymentData(String method, PaymentData data) {
        savedPaymentData.put(method, data);
    }
}
