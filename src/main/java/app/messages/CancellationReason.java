package app.messages;

/** A protocol enum; each constant travels as its code, and fromCode maps it back (null when unknown). */
public enum CancellationReason {
    CUSTOM_REASON(0),
    CANCELLED_WHILE_CREATING(1);

    public final int code;

    CancellationReason(int code) {
        this.code = code;
    }

    public static CancellationReason fromCode(int code) {
        for (CancellationReason each : values()) {
            if (each.code == code) {
                return each;
            }
        }
        return null;
    }
}
