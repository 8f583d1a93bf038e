package storage;

/** What the order's price loading keeps: the cache of prices already received (a pricing.PriceCache). */
public final class StorageModule {
    public final Object cache;

    public StorageModule(Object cache) {
        this.cache = cache;
    }
}
