package app.messages;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum Airline {
    ;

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
