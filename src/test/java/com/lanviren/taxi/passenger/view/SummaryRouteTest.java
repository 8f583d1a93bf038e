package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, the summary shows its route's points, each a button that edits it on the stops page, and Add a stop while the
 * route may take another point (the server's limit: 3 points); the route added to and edited there is the one booked. It shows
 * the way to pay and the pickup time chosen (the region's cash, now), each a button that opens its page, and its notices until what
 * they are about changes.
 */
@RunWith(RobolectricTestRunner.class)
public class SummaryRouteTest {
    @Test
    public void routeChangedOnTheSummaryIsBooked() throws Exception {
        try (Passenger p = new Passenger(true, server -> server.maxWaypoints = 3)) {
            p.server.addPlace("Karl-Marx-Allee 3", 52.5186, 13.4283);
            p.server.addPlace("Friedrichstrasse 100", 52.5232, 13.3871);
            p.server.addPlace("Rosenthaler Strasse 40", 52.5265, 13.4020);
            ConfirmPaymentMethodTest.summary(p, "economy");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("Alexanderplatz 1, Berlin", "Unter den Linden 5",
                "Cash", "Now")), 5000)); // the way to pay and the time chosen
            p.tap("Add a stop");
            pick(p, R.id.edit_stops_dropoff, "Karl-Marx-Allee 3");
            assertTrue(p.texts().toString(), p.until(() -> p.find("Karl-Marx-Allee 3") != null && p.find("Add a stop") == null, 5000));
            p.tap("Unter den Linden 5"); // the stop
            pick(p, R.id.edit_stops_dropoff, "Friedrichstrasse 100");
            p.tap("Alexanderplatz 1, Berlin"); // the pickup
            pick(p, R.id.edit_stops_pickup, "Rosenthaler Strasse 40");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Rosenthaler Strasse 40 → Friedrichstrasse 100 → Karl-Marx-Allee 3"), 10000));
            p.tap("Confirm");
            PassengerConfirmOrderActivity confirm = p.await(PassengerConfirmOrderActivity.class);
            assertTrue(p.until(() -> confirm.findViewById(R.id.confirm_order_button).isEnabled(), 15000));
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            app.model.CancelDetails[] route = p.server.routes.get(new app.model.Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get()));
            assertEquals(52.5265, route[0].lat, 1e-4); // from the pickup edited
            assertEquals(52.5186, route[1].lat, 1e-4); // to the stop added
            java.util.List<?> points = p.server.received.stream().map(m -> m instanceof app.protocol.EnvelopeBatch e ? e.messages.get(0) : m)
                .filter(m -> m instanceof app.messages.ItineraryRequest).map(m -> ((app.messages.ItineraryRequest) m).itinerary.waypoints)
                .reduce((a, b) -> b).get(); // the booked draft's
            assertEquals(3, points.size());
            assertEquals(52.5232, ((app.model.AddressBuilder) points.get(1)).location.lat, 1e-4); // by the edited stop
        }
    }

    /**
     * A route of four points (the server's limit): the summary's Edit stops lists them in order on the stops page, a stop tapped
     * there is changed on its page, and Done goes back to the summary with the route as changed, which is booked.
     */
    @Test
    public void stopOfFourPointsEditedOnTheStopsPageIsBooked() throws Exception {
        try (Passenger p = new Passenger(true, server -> server.maxWaypoints = 4)) {
            p.server.addPlace("Karl-Marx-Allee 3", 52.5186, 13.4283);
            p.server.addPlace("Friedrichstrasse 100", 52.5232, 13.3871);
            p.server.addPlace("Rosenthaler Strasse 40", 52.5265, 13.4020);
            ConfirmPaymentMethodTest.summary(p, "economy");
            p.tap("Add a stop");
            pick(p, R.id.edit_stops_dropoff, "Karl-Marx-Allee 3");
            p.tap("Add a stop");
            pick(p, R.id.edit_stops_dropoff, "Friedrichstrasse 100");
            p.tap("Edit stops");
            p.await(PassengerEditStopsActivity.class);
            java.util.List<String> route = java.util.List.of("Alexanderplatz 1, Berlin", "Unter den Linden 5", "Karl-Marx-Allee 3", "Friedrichstrasse 100");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(route), 5000));
            assertEquals(route, p.texts().stream().filter(route::contains).toList()); // in order
            p.tap("Karl-Marx-Allee 3");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "Rose");
            p.tap("Rosenthaler Strasse 40");
            p.await(PassengerEditStopsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Rosenthaler Strasse 40") != null && p.find("Karl-Marx-Allee 3") == null, 5000));
            p.tap("Done");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(
                    "Alexanderplatz 1, Berlin → Unter den Linden 5 → Rosenthaler Strasse 40 → Friedrichstrasse 100"), 10000));
            p.tap("Confirm");
            PassengerConfirmOrderActivity confirm = p.await(PassengerConfirmOrderActivity.class);
            assertTrue(p.until(() -> confirm.findViewById(R.id.confirm_order_button).isEnabled(), 15000));
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            java.util.List<?> points = p.server.received.stream().map(m -> m instanceof app.protocol.EnvelopeBatch e ? e.messages.get(0) : m)
                .filter(m -> m instanceof app.messages.ItineraryRequest).map(m -> ((app.messages.ItineraryRequest) m).itinerary.waypoints)
                .reduce((a, b) -> b).get(); // the booked draft's
            assertEquals(4, points.size());
            assertEquals(52.5265, ((app.model.AddressBuilder) points.get(2)).location.lat, 1e-4); // by the stop changed
        }
    }

    /**
     * The summary's way to pay and time take taps: the card picked on Choose how to pay and tomorrow 09:30 picked on the pick-up time
     * page show there, the estimate is asked for that time, and Confirm goes on with no notice; Cash picked on the confirm page shows on the summary after back; the order
     * is booked with cash at 09:30.
     */
    @Test
    public void wayToPayAndTimePickedOnTheSummaryAreBooked() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.add("CREDIT_CARD");
            p.server.preorderTariffs.add("economy");
            ConfirmPaymentMethodTest.saveCard(p);
            ConfirmPaymentMethodTest.summary(p, "economy");
            p.tap("Cash");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap("VISA * 1111");
            assertTrue(p.until(() -> ConfirmPaymentMethodTest.drafted(p, model.PaymentType.CREDIT_CARD), 15000)); // once the server confirms it
            p.back();
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Card"), 15000));
            p.tap("Now");
            PassengerPickupTimeActivity page = p.await(PassengerPickupTimeActivity.class);
            java.util.Calendar pick = java.util.Calendar.getInstance();
            pick.add(java.util.Calendar.DAY_OF_MONTH, 1);
            pick.set(pick.get(java.util.Calendar.YEAR), pick.get(java.util.Calendar.MONTH), pick.get(java.util.Calendar.DAY_OF_MONTH), 9, 30, 0);
            pick.set(java.util.Calendar.MILLISECOND, 0);
            p.tap(page.findViewById(R.id.pickup_time_time));
            p.find(android.widget.DatePicker.class).updateDate(pick.get(java.util.Calendar.YEAR), pick.get(java.util.Calendar.MONTH),
                pick.get(java.util.Calendar.DAY_OF_MONTH));
            p.tap("OK");
            p.find(android.widget.TimePicker.class).setHour(9);
            app.payment.PickupTimeTest.minutes(p).setValue(30 / 5); // the minutes wheel, in its step
            p.tap("OK");
            p.tap("Later");
            p.await(PassengerOrderSummaryActivity.class);
            String shown = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(pick.getTime());
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(shown), 5000));
            assertTrue(p.until(() -> p.server.received.stream().map(m -> m instanceof app.protocol.EnvelopeBatch e ? e.messages.get(0) : m)
                    .anyMatch(m -> m instanceof app.messages.EstimateTripRequest r && r.orderDetails.scheduledTime == pick.getTimeInMillis()), 5000)); // priced for 09:30
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Choose how to pay");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap("Cash"); // taken: the page ends
            p.await(PassengerConfirmOrderActivity.class);
            p.back();
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("Cash", shown)), 5000));
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            app.model.Card booked = new app.model.Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            assertEquals(model.PaymentType.CASH, p.server.orderMethods.get(booked));
            assertEquals(Long.valueOf(pick.getTimeInMillis() + 3_600_000L), p.server.pickupTimes.get(booked)); // at the pickup (+01:00)
        }
    }

    /**
     * The earliest pickup time the summary's pick-up time page offers, left to pass (less than its lead ahead): Confirm says so and stays.
     * The pickup's clock (app.time) reads the looper's, set to the wall clock and then moved past the time's lead, not waited for.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "app.time")
    public void pickupTimeLeftToPassIsRefused() throws Exception {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        try (Passenger p = new Passenger(true)) {
            ConfirmPageTest.summary(p);
            p.clearOfTheTimeStep();
            p.tap("Now");
            PassengerPickupTimeActivity page = p.await(PassengerPickupTimeActivity.class);
            String time = ((android.widget.TextView) page.findViewById(R.id.pickup_time_time)).getText().toString();
            p.tap("Later");
            p.await(PassengerOrderSummaryActivity.class);
            String notice = "There will be a daylight saving time shift. Please pick the correct time.";
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(time) && !p.texts().contains(notice), 5000));
            long picked = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).parse(time).getTime();
            android.os.SystemClock.setCurrentTimeMillis(picked - app.time.TimeCalculator.minOffset + 1000);
            p.tap("Confirm");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(notice), 5000));
            p.idle(1000);
            assertTrue(p.front() instanceof PassengerOrderSummaryActivity);
        }
    }

    /**
     * The region's tariffs paid by wallet alone (the way to pay chosen), the destination page's Skip: the pickup-only summary's
     * Confirm says a wallet's order needs a drop-off, and nothing is booked; once the drop-off is set the notice is gone and Confirm
     * goes on.
     */
    @Test
    public void walletOrderWithNoDropoffIsSaid() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.set(0, "WALLET");
            p.server.balances.put(new app.model.Card("wallet-1"), 500L);
            p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
            p.server.tariffs.put(standin.StandInServer.region(52.5219, 13.4132), java.util.List.of("economy"));
            p.server.regionCities.put(standin.StandInServer.region(52.5219, 13.4132), 7L);
            PassengerMainActivity home = p.await(PassengerMainActivity.class);
            p.tap("Use my location");
            assertTrue(p.until(() -> ((app.payment.CheckoutViewModel) home.screenModel).getSelectedAddress().isPresent(), 15000));
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.tap("Skip");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Wallet"), 10000));
            p.tap("Confirm");
            String notice = "To use the wallet to pay for the order, please set a drop-off address.";
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(notice), 5000));
            p.idle(1000);
            assertTrue(p.front() instanceof PassengerOrderSummaryActivity);
            assertFalse(p.server.orders.containsValue(true));
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.tariffPricesPerKm.put("economy", 150L);
            p.tap("Where are you going?"); // the drop-off set: the notice is gone, Confirm goes on
            pick(p, R.id.edit_stops_dropoff, "Unter den Linden 5");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Unter den Linden 5") && !p.texts().contains(notice), 10000));
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
        }
    }

    /**
     * Each stops page shows the point it edits in the drop-off field (none for Add a stop) and focuses the field being chosen:
     * Where to?, Add a stop, a later stop of four points and the drop-off the drop-off field, the pickup's page the pickup's.
     */
    @Test
    public void eachStopsPageShowsItsPointAndFocusesItsField() throws Exception {
        try (Passenger p = new Passenger(true, server -> server.maxWaypoints = 4)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.addPlace("Karl-Marx-Allee 3", 52.5186, 13.4283);
            p.server.addPlace("Friedrichstrasse 100", 52.5232, 13.3871);
            p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
            p.await(PassengerMainActivity.class);
            p.tap("Use my location");
            p.idle(1000);
            p.tap("Where to?");
            focused(p, R.id.edit_stops_dropoff, "");
            pick(p, R.id.edit_stops_dropoff, "Unter den Linden 5");
            p.tap("Alexanderplatz 1, Berlin");
            focused(p, R.id.edit_stops_pickup, "Unter den Linden 5");
            p.back();
            p.tap("Add a stop");
            focused(p, R.id.edit_stops_dropoff, "");
            pick(p, R.id.edit_stops_dropoff, "Karl-Marx-Allee 3");
            p.tap("Add a stop");
            pick(p, R.id.edit_stops_dropoff, "Friedrichstrasse 100");
            p.tap("Edit stops");
            p.await(PassengerEditStopsActivity.class);
            p.tap("Karl-Marx-Allee 3");
            focused(p, R.id.edit_stops_dropoff, "Karl-Marx-Allee 3");
            p.back();
            p.await(PassengerEditStopsActivity.class);
            p.tap("Friedrichstrasse 100");
            focused(p, R.id.edit_stops_dropoff, "Friedrichstrasse 100");
        }
    }

    /** The stops page in front, with the field focused and the point shown in its drop-off field. */
    private static void focused(Passenger p, int field, String dropoff) throws Exception {
        PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
        assertTrue(p.until(() -> page.findViewById(field).isFocused(), 5000));
        assertEquals(dropoff, ((android.widget.TextView) page.findViewById(R.id.edit_stops_dropoff)).getText().toString());
    }

    /** The place typed in the field and tapped on the stops page the summary opened, back on the summary. */
    private static void pick(Passenger p, int field, String place) throws Exception {
        p.await(PassengerEditWaypointsActivity.class);
        p.type(field, place.substring(0, 4));
        assertTrue(p.texts().toString(), p.until(() -> p.find(place) != null, 20000));
        p.tap(place);
        p.await(PassengerOrderSummaryActivity.class);
    }
}
