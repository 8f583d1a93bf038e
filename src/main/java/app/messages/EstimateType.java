package app.messages;

/** A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). */
public enum EstimateType {
    ;

    public final int value;

    EstimateType(int value) {
        this.value = value;
    }

    public static EstimateType fromValue(int value) {
        for (EstimateType each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
