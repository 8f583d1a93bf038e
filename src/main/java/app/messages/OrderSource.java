package app.messages;

/** A protocol enum; each constant travels as its code, and fromCode maps it back (null when unknown). */
public enum OrderSource {
    PASSENGER_APP(0),
    DRIVER_APP(1),
    DISPATCH_PANEL(2),
    DISPATCH_API(3),
    OUT_API(4),
    BUTTON_APP(5);

    public final int code;

    OrderSource(int code) {
        this.code = code;
    }

    public static OrderSource fromCode(int code) {
        for (OrderSource each : values()) {
            if (each.code == code) {
                return each;
            }
        }
        return null;
    }
}
