package app.messages;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum AvailabilityLevel {
    HIDDEN(0),
    OPTIONAL(1),
    REQUIRED(2);

    public final int value;

    AvailabilityLevel(int value) {
        this.value = value;
    }

    public static AvailabilityLevel fromValue(int value) {
        for (AvailabilityLevel each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
