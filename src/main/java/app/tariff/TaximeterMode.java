package app.tariff;

/** How a taximeter tariff bills a ride's time and distance. */
public enum TaximeterMode {
    /** Distance and the whole ride time, extras included. */
    TIME_AND_MILEAGE,
    /** Only the base distance and the base time, which is 80% of the ride time. */
    PARTIAL_TIME,
    /** Time in whole hours (more than ten minutes into an hour counts as one), plus distance. */
    TIME_HOURLY
}
