package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * The route flow's waypoints page shows the places the typed text finds (all of them while the field is empty, none
 * for a text that finds none); a tapped place is the dropoff and ends the step: the order summary follows, the
 * waypoints page is not opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class WaypointsStepEndTest {
    @Test
    public void pickedStopMovesTheFlowOn() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            assertTrue(p.until(() -> p.texts().contains("Alexanderplatz 1") && p.texts().contains("Unter den Linden 5"), 20000));
            p.type(R.id.edit_stops_dropoff, "nowhere");
            assertTrue(p.until(() -> !p.texts().contains("Alexanderplatz 1") && !p.texts().contains("Unter den Linden 5"), 20000));
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5") && !p.texts().contains("Alexanderplatz 1"), 20000));
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            assertEquals("Unter den Linden 5", page.presenter.stopList.getItem(1).address.title);
            p.idle(500);
            assertEquals(PassengerOrderSummaryActivity.class, p.front().getClass());
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerEditWaypointsActivity).count());
        }
    }
}
