// Stand-in for the Places SDK's fetch-place call (the Places SDK is not served here): answered from the
// places its manager's service knows.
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

    /** Runs the call: the first id's place, or a failure when the service knows none with it. */
    public void execute(TaskCallback callback) {
        placedata.PlaceData place = manager.find(placeIds[0]);
        if (place == null) {
            callback.onFailure(new IllegalStateException("No place " + placeIds[0]));
            return;
        }
        callback.onResult(place);
    }
}
