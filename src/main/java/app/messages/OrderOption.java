package app.messages;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum OrderOption {
    ;

    public final int value;

    OrderOption(int value) {
        this.value = value;
    }

    public static OrderOption fromValue(int value) {
        for (OrderOption each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
