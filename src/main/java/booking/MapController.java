/*
 * Holds the booking map's overlay, its route, marker and label layers, and the trip repository.
 * Each is set once in the constructor and read through a public final field; the class has no
 * behaviour of its own.
 */
package booking;

import trips.TripRepository;

/** The booking map's layers and the trips they show. */
public class MapController {
    public final MapOverlay overlay;
    public final MapLayer routeLayer;
    public final MapLayer markerLayer;
    public final MapLayer labelLayer;
    public final TripRepository tripRepository;

    public MapController(MapOverlay overlay, MapLayer routeLayer, MapLayer markerLayer, MapLayer labelLayer, TripRepository tripRepository) {
        this.overlay = overlay;
        this.routeLayer = routeLayer;
        this.markerLayer = markerLayer;
        this.labelLayer = labelLayer;
        this.tripRepository = tripRepository;
    }
}
