package geocoding;

import io.reactivex.rxjava3.functions.Action;

import timezone.TimeZoneResolver;

/** Shared geocoding callback; kind 0 marks the time zone lookup of the resolver as ended. */
public final class GeocodingCallback implements Action {
    public final Object target;
    public final int kind;

    public GeocodingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalArgumentException("GeocodingCallback: unknown kind " + kind);
        }
        ((TimeZoneResolver) target).resolving = false;
    }
}
