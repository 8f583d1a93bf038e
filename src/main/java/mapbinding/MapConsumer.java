package mapbinding;

import io.reactivex.rxjava3.functions.Consumer;

import tripmap.TripMapController;

/** Applies the map settings the user chose to a map (kind 9: the trip map): its style, redrawn at once. */
public final class MapConsumer implements Consumer<Object> {
    public final TripMapController map;
    public final int kind;

    public MapConsumer(TripMapController map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void accept(Object settings) {
        if (kind != 9) {
            throw new IllegalArgumentException("MapConsumer: unknown kind " + kind);
        }
        map.mapStyle = settings;
        map.invalidate(true);
    }
}
