package app.recycler;

import app.geocoder.AddressResolver;
import app.model.Address3;
import app.model.GeoPoint;
import app.storage.AddressStore;

import io.reactivex.rxjava3.core.Maybe;

/** Looks up the address of a point and keeps each address found in its cache. */
public final class AddressLookup {
    public final AddressStore cache;
    public final AddressResolver resolver;

    public AddressLookup(AddressStore cache, AddressResolver resolver) {
        this.cache = cache;
        this.resolver = resolver;
    }

    /** The address at the point from the resolver; empty when it knows none. */
    public Maybe lookup(GeoPoint point) {
        return resolver.resolve(point).doOnSuccess(address -> cache.put(point, (Address3) address));
    }
}
