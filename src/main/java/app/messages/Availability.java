package app.messages;

/**
 * Whether a region's tariffs take a destination: HIDDEN takes none (pickup only), OPTIONAL takes
 * one if given, REQUIRED needs one.
 */
public enum Availability {
    HIDDEN,
    OPTIONAL,
    REQUIRED
}
