/*
 * Holds the measurement system that distances are localized for; it is fixed at construction.
 */
package localization;

import units.MeasurementSystem;

/** Localizes distances for one measurement system. */
public final class DistanceLocalizator {
    public final MeasurementSystem measurementSystem;

    public DistanceLocalizator(MeasurementSystem measurementSystem) {
        this.measurementSystem = measurementSystem;
    }
}
