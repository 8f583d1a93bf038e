package app.pickup;

import app.model.GeoPoint;

/**
 * What the pickup options are looked up in (app.config.ActionSupplier kind 19): the offers of the
 * region's candidate, as far as they reach the passenger's location.
 */
public final class PickupFilter {
    /** The region's offers, or null while not known. */
    public Candidate candidate;
    /** Where the passenger is, or null while not known. */
    public GeoPoint location;
}
