package app.model;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum Measurement {
    ;

    public final int value;

    Measurement(int value) {
        this.value = value;
    }

    public static Measurement fromValue(int value) {
        for (Measurement each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
