package timeformat;

/** Writes the number part of a duration. */
public final class Durations {
    public String format(long amount) {
        return Long.toString(amount);
    }
}
