package app.messages;

/** A protocol enum; each constant travels as its code, and fromCode maps it back (null when unknown). */
public enum ConfirmOrderError {
    ;

    public final int code;

    ConfirmOrderError(int code) {
        this.code = code;
    }

    public static ConfirmOrderError fromCode(int code) {
        for (ConfirmOrderError each : values()) {
            if (each.code == code) {
                return each;
            }
        }
        return null;
    }
}
