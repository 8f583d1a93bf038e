package geo;

import app.model.GeoPoint;
import app.predictions.PlaceDetails;

/** A place the user picked on the map or from suggestions: where it is and its details. */
public final class PickedPlace {
    public final GeoPoint location;
    public final PlaceDetails details;

    public PickedPlace(GeoPoint location, PlaceDetails details) {
        this.location = location;
        this.details = details;
    }
}
