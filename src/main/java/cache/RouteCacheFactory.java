/*
 * Supplies a route cache on demand: each call to get() constructs and returns a new RouteCache, so
 * repeated calls give distinct instances.
 */
package cache;

import appservices.AppServices;

import java.util.function.Supplier;

import routecache.RouteCache;

/** Kind 1: creates the shared route cache. */
public final class RouteCacheFactory implements Supplier {
    public final AppServices services;
    public final int kind;

    public RouteCacheFactory(AppServices services, int kind) {
        this.services = services;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new RouteCache();
    }
}
