package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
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
    /**
     * With no pickup yet, the pickup field's typing finds places and the one tapped is the pickup, the page staying for the
     * destination, whose pick leads to the summary of the route; back from the summary is the waypoints page, back from there home.
     * Booking without a pickup: the summary reads only the destination and the confirm page's button takes no taps.
     */
    @Test
    public void eachFieldSearchesItsStopAndBackLeavesPageByPage() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_pickup, "alex");
            assertTrue(p.until(() -> p.texts().contains("Alexanderplatz 1") && !p.texts().contains("Unter den Linden 5"), 20000));
            p.tap("Alexanderplatz 1");
            assertTrue(p.until(() -> "Alexanderplatz 1".contentEquals(((TextView) page.findViewById(R.id.edit_stops_pickup)).getText()), 10000));
            assertEquals(page, p.front());
            p.type(R.id.edit_stops_dropoff, "linden");
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Alexanderplatz 1 → Unter den Linden 5"), 10000));
            p.back();
            assertEquals(page, p.await(PassengerEditWaypointsActivity.class));
            p.idle(500);
            assertEquals(page, p.front());
            p.back();
            p.await(PassengerMainActivity.class);
            p.idle(500);
            assertEquals(PassengerMainActivity.class, p.front().getClass());

            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "linden");
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(" → Unter den Linden 5"), 10000));
            p.tap("Confirm");
            PassengerConfirmOrderActivity confirm = p.await(PassengerConfirmOrderActivity.class);
            p.idle(500);
            assertFalse(confirm.findViewById(R.id.confirm_order_button).isEnabled());
        }
    }
}
