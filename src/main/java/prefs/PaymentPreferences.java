package prefs;

import app.messages.PaymentMethodKind;

import model.PaymentType;

import storage.KeyValueStore;

/**
 * The payment methods the passenger chose last, saved by tag ("paymentMethodTag",
 * "secondPaymentMethodTag") as the payment type's name. Kind 1 is the order screen's store.
 */
public final class PaymentPreferences {
    public final KeyValueStore store;
    public final int kind;

    public PaymentPreferences(KeyValueStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    /** The method saved under the tag; null when none is or the saved type is unknown. */
    public PaymentMethodKind read(String tag) {
        Object saved = store.get(tag);
        if (saved == null) {
            return null;
        }
        for (PaymentType type : PaymentType.values()) {
            if (type.name().equals(saved)) {
                return new PaymentMethodKind(type);
            }
        }
        return null;
    }

    public void write(String tag, PaymentMethodKind method) {
        store.put(tag, method == null ? null : method.type.name());
    }
}
