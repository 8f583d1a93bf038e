/*
 * Wraps a save of payment data as an RxJava Action, so nothing is stored until the stream runs it.
 */
package paymentactions;

import app.dispatch5.PaymentRepository;
import io.reactivex.rxjava3.functions.Action;
import model.PaymentData;

/** Saves the payment data under the method it was chosen with. */
public final class SavePaymentAction implements Action {
    private final PaymentRepository repository;
    private final PaymentData data;
    private final String method;

    public SavePaymentAction(PaymentRepository repository, PaymentData data, String method) {
        this.repository = repository;
        this.data = data;
        this.method = method;
    }

    @Override
    public void run() {
        // The method chosen at construction is the key the data is saved under.
        repository.savePaymentData(method, data);
    }
}
