package placemapping;

import app.model.Address3;
import app.model.GeoPoint;

import placedata.PlaceData;

/** Turns places of the places client into the app's addresses. */
public final class PlaceMapper {
    private PlaceMapper() {
    }

    /** The place as an address: its point, name as title and address as full text. */
    public static Address3 toPlaceDetails(PlaceData place) {
        Address3 address = new Address3(new GeoPoint(place.latitude, place.longitude));
        address.title = place.name;
        address.fullText = place.address;
        return address;
    }
}
