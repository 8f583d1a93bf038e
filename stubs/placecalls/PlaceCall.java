// Stand-in for the Places SDK's fetch-place call (the Places SDK is not served here): it always fails.
package placecalls;

import app.placesapi.PlacesApiManager;

import gmsutil.TaskCallback;

/** Fetches the details of the places with the given ids. */
public final class PlaceCall {
    public final String api;
    public final PlacesApiManager manager;
    public final String[] placeIds;

    public PlaceCall(String api, PlacesApiManager manager, String[] placeIds) {
        this.api = api;
        this.manager = manager;
        this.placeIds = placeIds;
    }

    /** Runs the call; without the SDK it fails at once. */
    public void execute(TaskCallback callback) {
        callback.onFailure(new IllegalStateException("Places SDK is not available: " + api));
    }
}
