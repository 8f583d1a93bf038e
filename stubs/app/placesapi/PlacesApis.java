// Stand-in for the Places SDK's API descriptors (the Places SDK is not served here).
package app.placesapi;

/** The two Places APIs a client can be made for. */
public final class PlacesApis {
    public static final String autocompleteApi = "Places.AUTOCOMPLETE_API";
    public static final String placesApi = "Places.PLACES_API";

    private PlacesApis() {
    }
}
