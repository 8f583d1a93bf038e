package app.messages;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum Cabin {
    ;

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
