package app.messages;

/**
 * A protocol enum: the vehicle class of a tariff and of an order; each constant travels as its value, and fromValue maps it back
 * (null when unknown).
 */
public enum Airline {
    ECONOMY(1),
    COMFORT(2);

    public final int value;

    Airline(int value) {
        this.value = value;
    }

    public static Airline fromValue(int value) {
        for (Airline each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
