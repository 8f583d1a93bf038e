package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** From "Where to", the stop set on the map: the picker shows the address under its pin (where the device is), its confirm sets it as the dropoff. */
@RunWith(RobolectricTestRunner.class)
public class MapPickPageTest {
    @Test
    public void mapPointShownAndConfirmedIsTheDropoff() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.locate(52.5170, 13.3889, "Unter den Linden 5, Berlin");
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
