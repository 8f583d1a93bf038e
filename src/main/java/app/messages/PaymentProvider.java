package app.messages;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum PaymentProvider {
    NATIVE(0),
    STRIPE(1),
    BY_MPESA(2),
    BY_MTN(3),
    BY_ZAIN_CASH(4),
    BY_STRIPE_APPLE_PAY(5),
    BY_NATIVE_APPLE_PAY(6),
    BY_GOPAY(7),
    BY_DANA_E_WALLET(8);

    public final int value;

    PaymentProvider(int value) {
        this.value = value;
    }

    public static PaymentProvider fromValue(int value) {
        for (PaymentProvider each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
