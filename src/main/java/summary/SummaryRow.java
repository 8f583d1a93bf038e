package summary;

/** One row of an order summary: what it shows and its value (a money pair, a time, or money). */
public final class SummaryRow {
    /** What a row shows. */
    public enum Type {
        FARE,
        DATE,
        TIME,
        PRICE
    }

    public final Type type;
    public final Object value;

    public SummaryRow(Type type, Object value) {
        this.type = type;
        this.value = value;
    }
}
