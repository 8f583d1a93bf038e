package units;

/** The unit words written after duration numbers in log lines. */
public final class TimeUnits {
    /** Written right after the hours number. */
    public String hoursSuffix() {
        return " h";
    }

    /** Written after the minutes number and a space. */
    public String minutesSuffix() {
        return "min";
    }
}
