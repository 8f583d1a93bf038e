// Stand-in for the Places SDK's pending current-place call (the Places SDK is not served here): it is
// answered, when watched, with the places its manager's service knows around the device.
package app.placesapi;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

/** One call on a Places API, queued on a client's manager; reports its status to listeners. */
public final class ApiCall {
    public final Object api;
    public final PlacesApiManager manager;
    /** The places found; empty unless the call succeeded. */
    public List<Object> result = Collections.emptyList();

    public ApiCall(Object api, PlacesApiManager manager) {
        this.api = api;
        this.manager = manager;
    }

    /** Runs the call and tells the listener how it ended: the places around the device found. */
    public void addStatusListener(PendingResult.StatusListener listener) {
        result = manager.currentPlaces();
        listener.onComplete(new Status(CommonStatusCodes.SUCCESS));
    }
}
