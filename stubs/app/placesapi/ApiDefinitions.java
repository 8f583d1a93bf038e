// Stand-in for the Places SDK's API definitions (the Places SDK is not served here).
package app.placesapi;

/** The Places API a current-place call is made on, and the builder of its clients. */
public final class ApiDefinitions {
    /** Builds the Places API's clients. */
    public static final Object PROVIDER = new Object();
    /** The Places API itself. */
    public static final Object API = PlacesApis.placesApi;

    private ApiDefinitions() {
    }
}
