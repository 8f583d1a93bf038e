package app.map;

/** A map view bound to a MapController: its device-location layer (a LocationLayer). */
public final class MapBinding {
    public final Object layer;

    public MapBinding(Object layer) {
        this.layer = layer;
    }
}
