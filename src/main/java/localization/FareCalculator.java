package localization;

/** Calculates fares; one shared instance per AppServices. */
public final class FareCalculator {
}
