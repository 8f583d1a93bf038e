package stores;

import java.util.HashMap;

/** Card settings entries by settings key. */
public final class PaymentStore {
    public final HashMap entries = new HashMap();
}
