package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.model.GeoPoint;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From "Where to" with no pickup, the stop set on the map goes to the field being chosen: the picker shows the address under its pin
 * (where the device is), and takes no confirm where the server serves no region, saying so; with the empty pickup field in focus its confirm
 * sets the pickup, the page staying for the destination;
 * with the dropoff field in focus the picker's confirm sets the dropoff, and the route complete, the summary follows, its route line
 * showing the dropoff's address once found, whole beside its Pick-up details button.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPickPageTest {
    @Test
    public void mapPointConfirmedIsTheChosenFieldsStop() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.locate(52.5170, 13.3889, "Unter den Linden 5, Berlin");
            p.server.tariffs.put(standin.StandInServer.region(52.5170, 13.3889), java.util.List.of("economy"));
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            p.tap("Set point on map");
            PassengerSelectOnMapActivity pickup = p.await(PassengerSelectOnMapActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Unter den Linden 5, Berlin"), 20000));
            pickup.presenter.selection.centerSubject.onNext(new GeoPoint(48.8566, 2.3522)); // moved where the server serves no region
            assertTrue(p.until(() -> !p.find("Confirm pick-up point").isEnabled() && p.texts().contains("No service in this area"), 10000));
            pickup.presenter.selection.centerSubject.onNext(new GeoPoint(52.5170, 13.3889)); // back where it does
            assertTrue(p.until(() -> !p.texts().contains("No service in this area"), 10000));
            p.tap("Confirm pick-up point");
            assertEquals(page, p.await(PassengerEditWaypointsActivity.class));
            assertTrue(p.until(() -> page.presenter.stopList.getItem(0).complete, 10000));
            assertEquals("Unter den Linden 5, Berlin", page.presenter.stopList.getItem(0).address.address.title);
            // confirmed as the map came back, before the picker had the address: the field shows the route's once looked up
            assertTrue(p.until(() -> "Unter den Linden 5, Berlin".equals(((TextView) page.findViewById(R.id.edit_stops_pickup)).getText().toString()), 10000));

            page.findViewById(R.id.edit_stops_dropoff).requestFocus(); // the finger on the dropoff field
            p.tap("Set point on map");
            PassengerSelectOnMapActivity picker = p.await(PassengerSelectOnMapActivity.class);
            picker.presenter.selection.centerSubject.onNext(new GeoPoint(52.5219, 13.4132)); // the map moved
            p.tap("Confirm drop-off point");
            PassengerOrderSummaryActivity summary = p.await(PassengerOrderSummaryActivity.class);
            // the summary's route line shows the dropoff's address once the route has looked it up
            TextView route = summary.findViewById(R.id.order_summary_route);
            assertTrue(route.getText().toString(), p.until(() -> route.getText().toString().matches("Unter den Linden 5, Berlin → .+"), 10000));
            // the route line shows whole, beside or above its Pick-up details button, which shows whole too
            TextView details = summary.findViewById(R.id.order_summary_pickup_details);
            p.idle(100);
            int[] at = new int[2], button = new int[2];
            route.getLocationOnScreen(at);
            details.getLocationOnScreen(button);
            android.text.Layout lines = route.getLayout();
            assertTrue(lines.getEllipsisCount(lines.getLineCount() - 1) == 0 && lines.getHeight() <= route.getHeight() - route.getTotalPaddingTop());
            assertTrue(at[0] + route.getWidth() <= button[0] || at[1] + route.getHeight() <= button[1]);
            assertTrue(button[0] >= 0 && button[0] + details.getWidth() <= summary.getWindow().getDecorView().getWidth()
                    && details.getWidth() >= details.getLayout().getWidth());
            assertEquals(52.5219, page.presenter.stopList.getItem(1).getPoint().lat, 1e-9);
            assertEquals(52.5170, page.presenter.stopList.getItem(0).getPoint().lat, 1e-9);
        }
    }
}
