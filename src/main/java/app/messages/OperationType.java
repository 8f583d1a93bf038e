package app.messages;

/** A protocol enum: whether a wallet operation adds money (CREDIT) or takes it (DEBIT); fromValue maps a value back (null when unknown). */
public enum OperationType {
    CREDIT(0),
    DEBIT(1);

    public final int value;

    OperationType(int value) {
        this.value = value;
    }

    public static OperationType fromValue(int value) {
        for (OperationType each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
