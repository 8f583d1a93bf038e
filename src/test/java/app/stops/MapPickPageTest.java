package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import app.core.AppServices;
import app.places.GeocoderPlaces;

import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Passenger;

/** From "Where to", the stop set on the map: the picker shows the address under its pin (where the device is), its confirm sets it as the dropoff. */
@RunWith(RobolectricTestRunner.class)
public class MapPickPageTest {
    @Test
    public void mapPointShownAndConfirmedIsTheDropoff() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location here = new Location(LocationManager.PASSIVE_PROVIDER);
        here.setLatitude(52.5170);
        here.setLongitude(13.3889);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address found = new Address(Locale.US);
        found.setLatitude(52.5170);
        found.setLongitude(13.3889);
        found.setAddressLine(0, "Unter den Linden 5, Berlin");
        try (Passenger p = new Passenger(true)) {
            shadowOf(((GeocoderPlaces) AppServices.get().routeSettings).geocoder).setFromLocation(List.of(found));
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            p.tap("Set point on map");
            p.await(PassengerSelectOnMapActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Unter den Linden 5, Berlin"), 20000));
            p.tap("Confirm drop-off point");
            p.await(PassengerOrderSummaryActivity.class);
            assertEquals("Unter den Linden 5, Berlin", page.presenter.stopList.getItem(1).address.address.title);
        }
    }
}
