package usecase;

import settings.PaymentFlags;
import settings.PaymentMethodStore;

/** Reads the passenger's payment methods and the payment features on offer. */
public final class PaymentMethodsUseCase {
    public final PaymentMethodStore methodStore;
    public final PaymentFlags flags;

    public PaymentMethodsUseCase(PaymentMethodStore methodStore, PaymentFlags flags) {
        this.methodStore = methodStore;
        this.flags = flags;
    }
}
