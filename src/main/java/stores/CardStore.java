package stores;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;

/** Trip settings entries by settings key. */
public final class CardStore {
    public final HashMap entries = new HashMap();
    /** The entries' values, published on change. */
    public final BehaviorSubject updates = BehaviorSubject.create();
    /** The payment gateway (checkout.PaymentProvider) of each card. */
    public final HashMap providers = new HashMap();
}
