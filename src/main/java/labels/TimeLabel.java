package labels;

/** A time shown as a number and its unit, e.g. "5" and "min". */
public final class TimeLabel {
    public final String value;
    public final String unit;

    public TimeLabel(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
