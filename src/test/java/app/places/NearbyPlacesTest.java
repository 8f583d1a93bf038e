package app.places;

import static org.robolectric.Shadows.shadowOf;

import app.model.Address2;
import app.model.GeoPoint;
import app.startup.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby places and place details through the places service, as the app's permission helper allows. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {
    @Test
    public void nearbyNeedsTheLocationPermissionAndDetailsOnlyGooglePlaces() {
        GooglePlacesSource places = new GooglePlacesSource(RuntimeEnvironment.getApplication(), App.instance.getPermissionHelper());
        places.findNearby(new GeoPoint(52.52, 13.40), 100f).test().assertError(Exception.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // the places service (a stand-in here) knows no places around
        places.findNearby(new GeoPoint(52.52, 13.40), 100f).test().assertNoErrors().assertNoValues().assertComplete();

        Address2 other = new Address2();
        other.sourceId = "osm:42";
        places.loadDetails(other).test().assertError(Exception.class);
    }
}
