package markers;

import mapitems.MapItem;

/** Links a marker to what the map drew for it; marker is that drawn item (a mapitems.MapItem). */
public final class MarkerHandle {
    public final Object marker;

    public MarkerHandle(MapItem marker) {
        this.marker = marker;
    }
}
