package util;

import app.model.GeoPoint;

import io.reactivex.rxjava3.functions.Consumer;

import mapsearch.AddressLookup;

/** Runs after a lookup found its value, by kind: 5 notes on the address lookup where it was found. */
public final class LookupCallback implements Consumer<Object> {
    public final AddressLookup lookup;
    public final GeoPoint point;
    public final Float zoom;
    public final int kind;

    public LookupCallback(AddressLookup lookup, GeoPoint point, Float zoom, int kind) {
        this.lookup = lookup;
        this.point = point;
        this.zoom = zoom;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown LookupCallback kind " + kind);
        }
        lookup.onFound(point, zoom);
    }
}
