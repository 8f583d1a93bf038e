package compare;

import app.messages.PaymentMethodKind;

/** Comparisons of payment method kinds. */
public final class PaymentKinds {
    private PaymentKinds() {
    }

    /** Whether both kinds are of the same payment type; false when either is null. */
    public static boolean matches(PaymentMethodKind kind, PaymentMethodKind other) {
        return kind != null && other != null && kind.type == other.type;
    }
}
