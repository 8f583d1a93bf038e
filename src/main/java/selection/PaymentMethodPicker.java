package selection;

import app.messages.PaymentMethodKind;

import java.util.Collection;
import java.util.EnumMap;

import model.PaymentType;

/** Chooses the payment method for a new selection: stored preferences first, then by priority. */
public final class PaymentMethodPicker {
    /** The order in which payment types are tried when nothing stored applies; credit card and wallet come after these. */
    public static final PaymentType[] DEFAULT = {PaymentType.CORPORATE_ACCOUNT, PaymentType.CASH, PaymentType.TERMINAL};

    public final Object preferences;
    public final Object accountStore;
    public final PaymentType[] priority = DEFAULT;

    public PaymentMethodPicker(Object preferences, Object accountStore) {
        this.preferences = preferences;
        this.accountStore = accountStore;
    }

    /** The first method of the type's group. */
    public static PaymentMethodKind firstOf(EnumMap groups, PaymentType type) {
        return (PaymentMethodKind) ((Collection) groups.get(type)).iterator().next();
    }
}
