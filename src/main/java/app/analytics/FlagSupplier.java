package app.analytics;

/** Supplies the current value of one measurement flag. */
public interface FlagSupplier {
    Object value();
}
