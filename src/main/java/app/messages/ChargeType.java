package app.messages;

/** A protocol enum: what a wallet charge was for; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum ChargeType {
    ORDER_CHARGE(0),
    TOP_UP(1);

    public final int value;

    ChargeType(int value) {
        this.value = value;
    }

    public static ChargeType fromValue(int value) {
        for (ChargeType each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
