/*
 * Checks GeocoderPlaces.geocode against Robolectric's shadow of the platform Geocoder in three
 * cases. Two stored addresses yield one PlaceAddress mapped from the first; no addresses completes
 * with nothing; a geocoder reported absent fails. The result of a lookup arrives through the main
 * looper, so the helper idles that looper until the observer ends. All cases share one
 * GeocoderPlaces and its shadow: each setFromLocation replaces the previous answer, and the
 * absence switch comes last.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.os.Looper;

import app.model.GeoPoint;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import model.PlaceAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;

/** Reverse geocoding of a map point through the platform Geocoder: of two addresses there, the first. */
@RunWith(RobolectricTestRunner.class)
public class GeocoderPlacesTest {
    // results come on the main thread: run its looper until the lookup ends
    private static TestObserver<Object> await(TestObserver<Object> seen) throws InterruptedException {
        // At most 500 rounds of about 10 ms, roughly five seconds, before the observer is returned
        // unfinished and the caller's assertions report it.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (seen.await(10, TimeUnit.MILLISECONDS)) break;
        }
        return seen;
    }

    @Test
    public void pointGetsTheFirstAddressOrNothing() throws InterruptedException {
        GeocoderPlaces places = new GeocoderPlaces(RuntimeEnvironment.getApplication());
        Address address = new Address(Locale.US);
        address.setLatitude(52.52);
        address.setLongitude(13.40);
        address.setThoroughfare("Unter den Linden");
        address.setSubThoroughfare("5");
        address.setLocality("Berlin");
        address.setAddressLine(0, "Unter den Linden 5, Berlin");
        Address next = new Address(Locale.US);
        next.setAddressLine(0, "Unter den Linden 7, Berlin");
        ShadowGeocoder geocoder = shadowOf(places.geocoder);
        geocoder.setFromLocation(List.of(address, next));
        // Only the coordinates are passed; the shadow answers with the stored list whatever the
        // point.
        TestObserver<Object> found = await(places.geocode(new GeoPoint(52.52, 13.40)).test());
        found.assertValueCount(1);
        PlaceAddress place = (PlaceAddress) found.values().get(0);
        assertEquals("Unter den Linden", place.street);
        assertEquals("5", place.houseNumber);
        assertEquals("Berlin", place.city);
        assertEquals("Unter den Linden 5, Berlin", place.formattedAddress);

        // no address there: the lookup ends empty, not in error
        geocoder.setFromLocation(Collections.emptyList());
        TestObserver<Object> none = await(places.geocode(new GeoPoint(0, 0)).test());
        none.assertNoValues().assertNoErrors().assertComplete();

        ShadowGeocoder.setIsPresent(false);
        // The looper is not run here, so the error must be delivered synchronously from subscribe.
        places.geocode(new GeoPoint(0, 0)).test().assertError(Exception.class);
    }
}
