package settings;

import stores.PaymentStore;

/** The passenger's payment methods as last loaded (cache.entries, by key); empty until loaded. */
public final class PaymentMethodStore {
    public final PaymentStore cache = new PaymentStore();
}
