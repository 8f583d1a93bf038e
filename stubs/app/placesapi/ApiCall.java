// Stand-in for the Places SDK's pending current-place call (the Places SDK is not served here):
// nothing dispatches the call, so it ends as soon as it is watched, with the API unavailable.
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

    /** Tells the listener how the call ended: without the SDK, always as unavailable. */
    public void addStatusListener(PendingResult.StatusListener listener) {
        listener.onComplete(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places SDK is not available"));
    }
}
