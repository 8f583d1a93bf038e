// Stand-in for the Places SDK's client (the Places SDK is not served here): it knows no places, so
// nearby searches find nothing and detail lookups fail.
package app.placesapi;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/** A client of one Places API. */
public final class PlacesApiClient {
    public final Context context;
    public final Object api;
    public final ApiOptions options;
    public final GoogleApi.Settings settings;
    /** The manager its calls are queued on. */
    public final PlacesApiManager h = new PlacesApiManager();

    public PlacesApiClient(Context context, Object activity, Object api, ApiOptions options, GoogleApi.Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** The places around the device's current location; none without the SDK. */
    public Maybe findCurrentPlace() {
        return Maybe.empty();
    }

    /** The details of a place by its id; fails without the SDK. */
    public Single fetchPlace(String placeId) {
        return Single.error(new IllegalStateException("Places SDK is not available: " + placeId));
    }
}
