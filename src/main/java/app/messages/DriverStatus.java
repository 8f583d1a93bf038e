package app.messages;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum DriverStatus {
    ;

    public final int value;

    DriverStatus(int value) {
        this.value = value;
    }

    public static DriverStatus fromValue(int value) {
        for (DriverStatus each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
