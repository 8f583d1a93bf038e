package timeformat;

/** Formats durations as texts. */
public interface TimeFormatter {
    /** A number of minutes, such as "5 min". */
    String minutes(long minutes);

    /** A range of minutes, such as "5-7 min". */
    String minutes(long from, long to);
}
