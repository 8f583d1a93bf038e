package app.messages;

/**
 * A protocol enum: the tariff type of a tariff and of an order; each constant travels as its value, and fromValue maps it back
 * (null when unknown).
 */
public enum Cabin {
    ECONOMY(1),
    COMFORT(2);

    public final int value;

    Cabin(int value) {
        this.value = value;
    }

    public static Cabin fromValue(int value) {
        for (Cabin each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
