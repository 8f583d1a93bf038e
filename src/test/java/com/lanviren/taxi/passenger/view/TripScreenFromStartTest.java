package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.messages.OrderStatus;
import app.model.Card;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Passenger;

/**
 * An order pushed to a signed-in passenger opens the trip screen: its map view is found by the id the code looks up, its
 * status reads in the device language; the screen follows the order's stages and shows the trip's views.
 */
@RunWith(RobolectricTestRunner.class)
public class TripScreenFromStartTest {
    @Test
    public void pushedOrderShowsTheTripScreen() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-1"), OrderStatus.ASSIGNED);
            PassengerTripActivity trip = p.await(PassengerTripActivity.class);
            assertNotNull(trip.findViewById(2131362948));
            assertTrue(p.until(() -> p.texts().contains("Driver is on the way"), 15000));   // English device: English status
        }
    }

    /** An order pushed while searched for (its record carries no itinerary) shows the search. */
    @Test
    public void searchPushShowsTheSearch() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-7"), OrderStatus.SEARCH);
            p.await(PassengerTripActivity.class);
            assertTrue(p.until(() -> p.texts().contains("Looking for a driver"), 15000));
        }
    }

    /** The title opens the order's info; a second order's trip screen replaces the first's; a finished order's closes. */
    @Test
    public void stageScreensReplaceEachOther() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-1"), OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class).findViewById(R.id.trip_title).performClick();
            assertEquals("order-1", p.await(PassengerTripInfoActivity.class).getIntent().getStringExtra("orderId"));
            p.back();
            p.server.pushOrder(new Card("order-2"), OrderStatus.ASSIGNED);
            assertTrue(p.until(() -> "order-2".equals(p.front().getIntent().getStringExtra("orderId")), 15000));
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerTripActivity).count());
            p.server.pushOrder(new Card("order-2"), OrderStatus.FINISHED_PAID);
            p.await(PassengerMainActivity.class);
        }
    }

    /** A started ride shows its timer and operations; the tip set through the tip section reaches the server. */
    @Test
    public void tripViewsShowAndSendTheTripsEvents() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-3");
            p.server.pushOrder(order, OrderStatus.STARTED);
            p.await(PassengerTripActivity.class);
            p.server.pushStatus(order, OrderStatus.STARTED);
            assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")), 15000));
            assertTrue(p.texts().containsAll(List.of("Cancel trip", "Share trip", "Trip details")));
            p.tap("Tip");
            p.type(R.id.trip_tip_input, "2.5");
            p.tap("Set tip");
            assertTrue(p.until(() -> Double.valueOf(2.5).equals(p.server.tips.get(order)), 15000));
        }
    }

    /** The assigned driver's number is called and texted; with the trip's chat, a blank message is not sent, a text is. */
    @Test
    public void driverIsReachedByCallSmsAndChat() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-4");
            p.server.assignDriver(order, "+15550123", false);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            assertTrue(p.until(() -> p.find("Call") != null, 15000));
            p.find("Call").performClick();
            assertEquals("+15550123", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getSchemeSpecificPart());
            p.find("Message").performClick();
            assertEquals("smsto", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
            p.server.assignDriver(order, "+15550123", true);
            p.server.pushOrder(order, OrderStatus.ARRIVED);
            p.until(() -> p.texts().contains("Your driver is here"), 5000);
            p.tap("Message");
            p.await(ChatActivity.class).findViewById(com.lanviren.taxi.android.R.id.chat_send).performClick();
            p.type(com.lanviren.taxi.android.R.id.chat_input, "At the gate");
            p.front().findViewById(com.lanviren.taxi.android.R.id.chat_send).performClick();
            assertTrue(p.until(() -> p.server.chats.containsKey(order) && p.server.chats.get(order).stream().anyMatch(m -> "At the gate".equals(m.text)), 15000));
            assertEquals(1, p.server.chats.get(order).size());   // the blank one was not sent
        }
    }
}
