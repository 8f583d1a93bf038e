// Stand-in for the Places SDK's client (the Places SDK is not served here): its calls go through its manager.
package app.placesapi;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

/** A client of one Places API. */
public final class PlacesApiClient {
    public final Context context;
    public final Object api;
    public final ApiOptions options;
    public final GoogleApi.Settings settings;
    /** The manager its calls are queued on. */
    public final PlacesApiManager h;

    public PlacesApiClient(Context context, Object activity, Object api, ApiOptions options, GoogleApi.Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
        this.h = new PlacesApiManager(context);
    }
}
