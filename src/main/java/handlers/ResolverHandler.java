/*
 * Defers to the resolver's fallback location: each subscription calls resolver.fallback() afresh
 * and subscribes the observer to that Maybe, so its value, emptiness or error reaches the observer
 * directly.
 */
package handlers;

import gateways.LocationResolver;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

/** Kind 29: the resolver's fallback location, used when geocoding gave nothing. */
public final class ResolverHandler implements MaybeSource<Object> {
    public final LocationResolver resolver;
    public final int kind;

    public ResolverHandler(LocationResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public void subscribe(MaybeObserver<? super Object> observer) {
        // Any other kind throws at subscribe time, before the resolver is asked.
        if (kind != 29) {
            throw new IllegalArgumentException("ResolverHandler: unknown kind " + kind);
        }
        resolver.fallback().subscribe(observer);
    }
}
