package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.model.CancelDetails;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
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
 * (where the device is); a drag on the map moves the pin's point, whose address and service notice follow, and it takes no confirm
 * where the server serves no region, saying so; with the empty pickup field in focus its confirm sets the dragged point as the pickup,
 * the page staying for the destination; with the dropoff field in focus the point dragged to is the dropoff, and the route complete,
 * the summary follows, its route line showing the dropoff's address, whole beside its Pick-up details button; Confirm order books
 * the dragged points.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPickPageTest {
    @Test
    public void mapPointDraggedIsTheChosenFieldsStop() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.locate(52.5170, 13.3889, "Unter den Linden 5, Berlin");
            String region = standin.StandInServer.region(52.5170, 13.3889);
            p.server.tariffs.put(region, java.util.List.of("economy"));
            p.server.tariffPricesPerKm.put("economy", 150L);
            p.server.regionCities.put(region, 7L);
            p.server.regionTimeZones.put(region, "+01:00");
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            page.findViewById(R.id.edit_stops_pickup).requestFocus(); // the finger on the pickup field
            p.tap("Set point on map");
            PassengerSelectOnMapActivity pickup = p.await(PassengerSelectOnMapActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Unter den Linden 5, Berlin"), 20000));
            View map = pickup.findViewById(R.id.select_on_map_map);
            p.drag(map, -300, 0); // the map's content dragged left: the pin east, where the server serves no region (nothing looked up)
            assertTrue(p.texts().toString(), p.until(() -> !p.find("Confirm pick-up point").isEnabled()
                    && p.texts().contains("No service in this area") && !p.texts().contains("Unter den Linden 5, Berlin"), 10000));
            p.locate(52.5170, 13.3889, "Spandauer Str. 2, Berlin"); // what the geocoder finds from now on
            p.drag(map, 300, 100); // back, and down: the pin north of the device, where it does
            assertTrue(p.until(() -> !p.texts().contains("No service in this area") && p.texts().contains("Spandauer Str. 2, Berlin")
                    && p.find("Confirm pick-up point").isEnabled(), 10000));
            p.tap("Confirm pick-up point");
            assertEquals(page, p.await(PassengerEditWaypointsActivity.class));
            assertTrue(p.until(() -> page.presenter.stopList.getItem(0).complete, 10000));
            assertEquals("Spandauer Str. 2, Berlin", page.presenter.stopList.getItem(0).address.address.title);
            assertTrue(p.until(() -> "Spandauer Str. 2, Berlin".equals(((TextView) page.findViewById(R.id.edit_stops_pickup)).getText().toString()), 10000));
            CancelDetails pickupPoint = page.presenter.stopList.getItem(0).getPoint();
            assertTrue(pickupPoint.lat > 52.519);
            assertEquals(13.3889, pickupPoint.lng, 1e-6);

            page.findViewById(R.id.edit_stops_dropoff).requestFocus(); // the finger on the dropoff field
            p.tap("Set point on map");
            PassengerSelectOnMapActivity picker = p.await(PassengerSelectOnMapActivity.class);
            p.locate(52.5170, 13.3889, "Alexanderplatz 1, Berlin");
            p.drag(picker.findViewById(R.id.select_on_map_map), -560, 190); // the pin north-east
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Alexanderplatz 1, Berlin"), 10000));
            p.tap("Confirm drop-off point");
            PassengerOrderSummaryActivity summary = p.await(PassengerOrderSummaryActivity.class);
            // the summary's route line shows the dropoff's address once the route has looked it up
            TextView route = summary.findViewById(R.id.order_summary_route);
            assertTrue(route.getText().toString(), p.until(() -> route.getText().toString().equals("Spandauer Str. 2, Berlin → Alexanderplatz 1, Berlin"), 10000));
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
            CancelDetails dropoffPoint = page.presenter.stopList.getItem(1).getPoint();
            assertTrue(dropoffPoint.lat > 52.52 && dropoffPoint.lng > 13.41);

            // booked with the points dragged to
            p.tap("Confirm");
            PassengerConfirmOrderActivity confirm = p.await(PassengerConfirmOrderActivity.class);
            assertTrue(p.until(() -> confirm.findViewById(R.id.confirm_order_button).isEnabled(), 15000));
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            CancelDetails[] booked = p.server.routes.entrySet().stream().filter(e -> Boolean.TRUE.equals(p.server.orders.get(e.getKey().value)))
                    .findFirst().orElseThrow().getValue();
            assertEquals(pickupPoint.lat, booked[0].lat, 1e-9);
            assertEquals(dropoffPoint.lng, booked[1].lng, 1e-9);
        }
    }
}
