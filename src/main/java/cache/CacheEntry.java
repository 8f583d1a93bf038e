package cache;

/** The payment types a trip allows together with the payment chosen for it (a selection.CachedVehicle). */
public final class CacheEntry {
    public final Object types;
    public final Object vehicle;

    public CacheEntry(Object types, Object vehicle) {
        this.types = types;
        this.vehicle = vehicle;
    }
}
