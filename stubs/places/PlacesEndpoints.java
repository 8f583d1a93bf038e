// Stand-in for the Places SDK's API descriptors used by place calls (the Places SDK is not served here).
package places;

import app.placesapi.PlacesApis;

/** The API place-detail calls are made on. */
public final class PlacesEndpoints {
    public static final String api = PlacesApis.placesApi;

    private PlacesEndpoints() {
    }
}
