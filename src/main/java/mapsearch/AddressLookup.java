package mapsearch;

import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.atomic.AtomicReference;

/** Finds the address at a point through the geocoder, keeping the last one found and where. */
public final class AddressLookup {
    public final Geocoder geocoder;
    public final AtomicReference<Object> cache = new AtomicReference<>();
    public volatile GeoPoint lastPoint;
    public volatile Float lastZoom;

    public AddressLookup(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    /** Notes the point and zoom the last address was found for. */
    public void onFound(GeoPoint point, Float zoom) {
        lastPoint = point;
        lastZoom = zoom;
    }

    /** The geocoder and the service it asks. */
    public static final class Geocoder {
        public final Service service;

        public Geocoder(Service service) {
            this.service = service;
        }
    }

    /** Reverse geocoding: the address at a point, at a map zoom that may be null. */
    public interface Service {
        Maybe<Object> reverseGeocode(GeoPoint point, Float zoom);
    }
}
