package app.async;

import app.places.GooglePlacesSource;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Work started only when subscribed to; kind 4 searches the places around the device. */
public final class DeferredTask implements Supplier<MaybeSource<Object>> {
    public final Object owner;
    public final int kind;

    public DeferredTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> get() {
        if (kind == 4) {
            return ((GooglePlacesSource) owner).placesClient.findCurrentPlace();
        }
        throw new IllegalArgumentException("DeferredTask: unknown kind " + kind);
    }
}
