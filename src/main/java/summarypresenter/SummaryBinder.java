package summarypresenter;

/** Shows summary items; formatters turn their values into text. */
public class SummaryBinder {
    public final Formatters formatters;

    public SummaryBinder(Formatters formatters) {
        this.formatters = formatters;
    }

    /** The formats of the primary and secondary values. */
    public interface Formatters {
        ValueFormat primaryFormatter();

        ValueFormat secondaryFormatter();
    }

    /** Turns a value into text. */
    public interface ValueFormat {
        String format(Object value);
    }
}
