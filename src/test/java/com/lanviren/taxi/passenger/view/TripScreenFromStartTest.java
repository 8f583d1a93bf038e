package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.messages.OrderStatus;
import app.model.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** An order pushed to a signed-in passenger opens the trip screen: its map view is found by the id the code looks up, its status reads in the device language. */
@RunWith(RobolectricTestRunner.class)
public class TripScreenFromStartTest {
    @Test
    public void pushedOrderShowsTheTripScreen() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-1"), OrderStatus.ASSIGNED);
            PassengerTripActivity trip = p.await(PassengerTripActivity.class);
            assertNotNull(trip.findViewById(2131362948));
            assertTrue(p.until(() -> p.texts().contains("Driver is on the way"), 5000));   // English device: English status
        }
    }

    /** An order pushed while searched for (its record carries no itinerary) shows the search. */
    @Test
    public void searchPushShowsTheSearch() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-7"), OrderStatus.SEARCH);
            p.await(PassengerTripActivity.class);
            assertTrue(p.until(() -> p.texts().contains("Looking for a driver"), 5000));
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
            assertTrue(p.until(() -> "order-2".equals(p.front().getIntent().getStringExtra("orderId")), 5000));
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerTripActivity).count());
            p.server.pushOrder(new Card("order-2"), OrderStatus.FINISHED_PAID);
            p.await(PassengerMainActivity.class);
        }
    }
}
