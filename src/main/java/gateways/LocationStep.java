package gateways;

import io.reactivex.rxjava3.functions.Function;

/** Kind 1 makes a location from a geocoded address; kind 2 gives the location its final form. */
public final class LocationStep implements Function<Object, Object> {
    public final LocationResolver resolver;
    public final int kind;

    public LocationStep(LocationResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return resolver.fromAddress(value);
            case 2:
                return resolver.publish(value);
            default:
                throw new IllegalArgumentException("LocationStep: unknown kind " + kind);
        }
    }
}
