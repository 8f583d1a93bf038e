package gateways;

import io.reactivex.rxjava3.core.Maybe;

/** Resolves positions to locations: by geocoding, else by its own fallback. */
public interface LocationResolver {
    /** The location made from a geocoded address. */
    Object fromAddress(Object address);

    /** The location to use when geocoding gave nothing. */
    Maybe<Object> fallback();

    /** The final form handed to callers. */
    Object publish(Object location);
}
