package timing;

/** Formats a duration (in the unit the screen counts in) as the number shown. */
public interface DurationFormat {
    String format(int duration);
}
