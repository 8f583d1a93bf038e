/*
 * Supplies a new DistanceLocalizator built for the stored measurement system each time get is
 * called.
 */
package distance;

import appservices.AppServices;

import java.util.function.Supplier;

import localization.DistanceLocalizator;

import units.MeasurementSystem;

/** Kind 21: creates the distance localizator for one measurement system. */
public final class DistanceLocalizatorFactory implements Supplier {
    public final int kind;
    public final AppServices services;
    /**
     * get passes this field unchanged to each new localizator.
     */
    public final MeasurementSystem measurementSystem;

    public DistanceLocalizatorFactory(int kind, AppServices services, MeasurementSystem measurementSystem) {
        this.kind = kind;
        this.services = services;
        this.measurementSystem = measurementSystem;
    }

    @Override
    public Object get() {
        // Each call builds a fresh instance, so a caller that wants one shared localizator must
        // keep it itself.
        return new DistanceLocalizator(measurementSystem);
    }
}
