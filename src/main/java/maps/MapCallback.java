package maps;

import base.MapController;

/** Receives a screen's map once it is ready. */
public interface MapCallback {
    void onMapReady(MapController map);
}
