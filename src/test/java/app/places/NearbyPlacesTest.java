/*
 * Seeds the static PlacesApiManager.places list with two places and the test server with one
 * address. It then locates the passenger at Alexanderplatz and goes from the main screen to the
 * waypoints page. There it waits for the server's address, checks that the nearby place is listed
 * before it, and checks that the distant place is absent. Tapping the nearby place must reach the
 * order summary and put that place's title and coordinates into the second stop. The seeded list
 * is static, so the After hook empties it for later tests.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.placesapi.PlacesApiManager;

import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import placedata.PlaceData;

import start.Passenger;

/**
 * From "Where to" with the pickup located, the waypoints page with nothing typed lists the places the places service
 * finds near it first, then the server's; a nearby place tapped is the dropoff at the point its details give.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {
    @After
    public void forgetPlaces() {
        PlacesApiManager.places.clear();
    }

    @Test
    public void nearbyPlacesComeFirstAndATappedOneIsTheDropoff() throws Exception {
        // This point is about 2.5 km from the located pickup, while the Fernsehturm is under 300 m
        // away; only the nearer one is expected on the page.
        PlacesApiManager.places.add(new PlaceData("p-far", "Brandenburger Tor", "Pariser Platz, Berlin", 52.5163, 13.3777));
        PlacesApiManager.places.add(new PlaceData("p-tower", "Fernsehturm", "Panoramastrasse 1A, Berlin", 52.5208, 13.4094));
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Marienplatz 1, Muenchen", 48.1374, 11.5755);
            p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
            PassengerMainActivity home = p.await(PassengerMainActivity.class);
            p.tap("Use my location");
            // The pickup is filled in asynchronously, so the view model is polled for a selected
            // address before Where to is opened.
            assertTrue(p.until(() -> ((app.payment.CheckoutViewModel) home.screenModel).getSelectedAddress().isPresent(), 15000));
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Marienplatz 1, Muenchen"), 20000));
            List<String> texts = p.texts();
            assertTrue(texts.toString(), texts.indexOf("Fernsehturm") >= 0 && texts.indexOf("Fernsehturm") < texts.indexOf("Marienplatz 1, Muenchen"));
            assertTrue(texts.toString(), !texts.contains("Brandenburger Tor"));

            p.tap("Fernsehturm");
            p.await(PassengerOrderSummaryActivity.class);
            // The stop at index 1 follows the pickup; its address is null until the tapped place's
            // details arrive, which is why the test waits.
            assertTrue(p.until(() -> page.presenter.stopList.getItem(1).address.address != null, 20000));
            assertEquals("Fernsehturm", page.presenter.stopList.getItem(1).address.address.title);
            assertEquals(52.5208, page.presenter.stopList.getItem(1).address.address.point.latitude, 1e-9);
        }
    }
}
