/*
 * Serves nearby-place searches and place-detail loads through Google Play services Places clients,
 * and reports GOOGLE as its vendor. The constructor builds two clients: one with default API
 * settings, and one whose failures are mapped by ApiExceptionMapper and whose callbacks run on the
 * main looper. findNearby depends on the permission helper. loadDetails accepts only addresses
 * whose source id names the google source. Both defer the real work into suppliers until
 * subscription.
 */
package app.places;

import android.content.Context;
import android.os.Looper;

import app.config.LazyResultSupplier;
import app.dispatch.CacheHelpers;
import app.passenger.events.SourceSupplier;
import app.location.PlacesProvider;
import app.logging.EventTracker;
import app.model.Address2;
import app.model.GeoPoint;
import app.model.PlacesVendor;
import app.placesapi.ApiOptions;
import app.placesapi.PlacesApiClient;
import app.placesapi.PlacesApis;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public final class GooglePlacesSource implements PlacesProvider {
    public final EventTracker logger = EventTracker.forClass(GooglePlacesSource.class);
    public final PlacesApiClient autocompleteClient;
    public final PlacesApiClient placesClient;
    public final PermissionHelper permissionChecker;

    public GooglePlacesSource(Context context, PermissionHelper permissionHelper) {
        com.google.android.gms.common.api.GoogleApi.Settings defaultSettings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS;
        this.autocompleteClient = new PlacesApiClient(context, null, PlacesApis.autocompleteApi, new ApiOptions(), defaultSettings);
        this.placesClient = new PlacesApiClient(context, null, PlacesApis.placesApi, new ApiOptions(), new com.google.android.gms.common.api.GoogleApi.Settings.Builder().setMapper(new com.google.android.gms.common.api.internal.ApiExceptionMapper()).setLooper(Looper.getMainLooper()).build());
        this.permissionChecker = permissionHelper;
    }

    @Override
    public final PlacesVendor getVendor() {
        return PlacesVendor.GOOGLE;
    }

    @Override
    public final Maybe findNearby(GeoPoint geoPoint, Float meters) {
        // The helper is asked on every call, and when it returns false the Maybe fails without
        // making a request.
        if (this.permissionChecker.requestLocation()) {
            return Maybe.defer(new LazyResultSupplier(this, 4));
        }
        return Maybe.error(new Exception("Location permission required for nearby places on android platform, but not granted."));
    }

    @Override
    public final Single loadDetails(Address2 address) {
        String sourceId = address.sourceId;
        String sourceName;
        String placeId = null;
        if (sourceId != null) {
            // 58 is the code of ':', so the source name is the text before the first colon, or
            // empty when there is none.
            int iIndexOf = sourceId.indexOf(58);
            sourceName = iIndexOf < 0 ? "" : sourceId.substring(0, iIndexOf);
        } else {
            sourceName = null;
        }
        if (sourceId != null) {
            String rest = "";
            int colonIndex = sourceId.indexOf(58);
            // "google:abc" yields placeId "abc", while "google:" or an id with no colon leaves it
            // empty. A null source id keeps it null.
            if (colonIndex >= 0 && colonIndex + 1 < sourceId.length()) {
                rest = sourceId.substring(colonIndex + 1);
            }
            placeId = rest;
        }
        // A null or non-google source name falls through to the error below, after the wrong
        // source id is logged as a warning.
        if ("google".equals(sourceName)) {
            return Single.defer((io.reactivex.rxjava3.functions.Supplier) new SourceSupplier(this, placeId, address));
        }
        String message = CacheHelpers.concat("Error on loading place details on android platform. Wrong source: ", sourceId);
        this.logger.warn(message);
        return Single.error(new Exception(CacheHelpers.concat("Error on loading place details on android platform. Wrong source: ", sourceId)));
    }
}
