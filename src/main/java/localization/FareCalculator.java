package localization;

/** Calculates fares; one shared instance per AppServices. */
public final class FareCalculator {
    /** Where fare calculations report problems. */
    public static final app.logging.EventTracker tracker = app.logging.EventTracker.forClass(FareCalculator.class);
}
