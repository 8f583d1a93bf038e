package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.messages.OrderStatus;
import app.model.Card;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanviren.taxi.android.presentation.EmergencyActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * An order pushed to a signed-in passenger opens the trip screen: its map view is found by the id the code looks up, its
 * bottom panel peeks as the trip's sheet, its status reads in the device language, the driver's car follows its pushed
 * locations, SOS dials the region's emergency number; the screen follows the order's stages (on the way, here, on trip)
 * and shows the trip's views.
 */
@RunWith(RobolectricTestRunner.class)
public class TripScreenFromStartTest {
    @Test
    public void pushedOrderShowsTheTripScreen() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-1");
            p.server.assignDriver(order, "+15550123", false);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            PassengerTripActivity trip = p.await(PassengerTripActivity.class);
            assertNotNull(trip.findViewById(2131362948));
            // the bottom panel is the trip's sheet: collapsed, it peeks at least its peek dimension over the map
            android.view.View panel = trip.findViewById(R.id.trip_bottom_panel);
            int least = trip.getResources().getDimensionPixelSize(R.dimen.trip_sheet_peek);
            assertTrue(p.until(() -> BottomSheetBehavior.from(panel).getPeekHeight() >= least && least > 0, 15000));
            assertTrue(p.until(() -> p.texts().contains("Driver is on the way"), 15000));   // English device: English status
            p.server.pushOrder(order, OrderStatus.STARTED);
            for (double lat : new double[] {10.77, 10.78}) {   // the car moves on the map as the driver's location is pushed
                p.server.pushDriverLocation(order, lat, 106.7);
                assertTrue(p.until(() -> trip.presenter.mapView.driverLocation != null && trip.presenter.mapView.driverLocation.latitude == lat
                        && trip.presenter.mapView.driverLocation.longitude == 106.7, 15000));
            }
            assertTrue(p.texts().toString(), p.texts().stream().anyMatch(t -> t.startsWith("Order started at "))); // its STARTED time
            p.server.pushOrder(order, OrderStatus.ARRIVED);
            assertTrue(p.until(() -> p.texts().contains("Your driver is here"), 15000));
            assertEquals(10.78, trip.presenter.mapView.driverLocation.latitude, 1e-9);   // the order's next record keeps the car
            p.tap("SOS");   // the region's emergency number, the only one, is dialled
            assertEquals("112", p.outside.get(p.outside.size() - 1).getData().getSchemeSpecificPart());
            p.server.pushOrder(order, OrderStatus.TRANSFERRING);
            assertTrue(p.until(() -> p.texts().contains("On trip"), 15000));
            p.server.pushOrder(order, OrderStatus.PAYMENT);   // the stage's screen hosts no screen of the app's (the launch dialog's)
            PassengerTripTotalActivity total = p.await(PassengerTripTotalActivity.class);
            assertNull(total.hostedScreen);
            assertEquals("order-1", total.getIntent().getStringExtra("orderId"));
        }
    }

    /**
     * On a Danish device the trip screen's Call, Message, Tip, Cancel trip and operations (a timed-out search's Change pickup and
     * Order again too), the chat's hint, a refused coupon (with one applied), the total screen's Pay by card and a refused card, and
     * the rate screen's Submit and comment hint read in Danish.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "da-rDK")
    public void tripAndRateScreensInDanish() throws Exception {
        try (Passenger p = new Passenger(true, server -> server.cards.put("card-1", "4111111111111111"))) {
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-9"), OrderStatus.SEARCH);
            p.await(PassengerTripActivity.class);
            p.server.pushOrder(new Card("order-9"), OrderStatus.CANCELLED_SEARCH_EXCEEDED);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Vælg afhentningssted", "Bestil nu")), 15000));
            Card order = p.server.newOrder(); // one the server knows, with its fare, so its Pay request is answered
            p.server.fares.put(order, new model.Money(1250, "EUR"));
            p.server.assignDriver(order, "+15550123", true);
            p.server.pushOrder(order, OrderStatus.STARTED);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Opkald", "Skriv en besked", "Drikkepenge",
                    "Annuller ordre", "Tilføj kupon", "Del ordrestatus", "Ordreoplysninger")), 15000));
            p.tap("Skriv en besked");
            assertEquals("Skriv en besked", String.valueOf(((android.widget.EditText) p.await(ChatActivity.class)
                    .findViewById(com.lanviren.taxi.android.R.id.chat_input)).getHint()));
            p.back();
            p.server.orderCoupons.put(order, new Card("SPRING5"));
            p.server.pushOrder(order, OrderStatus.STARTED);
            p.tap("Skift kupon");
            p.tap(p.await(CustomerCouponsActivity.class).findViewById(R.id.coupons_apply));   // Add coupon: its code prompt
            p.type(R.id.coupons_input, "NOPE42");   // a code the server refuses
            p.tap(p.front().findViewById(R.id.coupons_apply));
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Tilbudskode er ugyldig"), 15000));
            p.server.pushOrder(order, OrderStatus.PAYMENT);
            p.await(PassengerTripTotalActivity.class);
            assertTrue(p.texts().toString(), p.texts().contains("Betal med kort"));
            p.tap(p.front().findViewById(R.id.trip_total_change));
            p.await(PassengerSelectPaymentActivity.class);
            p.tap("VISA * 1111");
            p.await(PassengerTripTotalActivity.class);
            p.server.cards.remove("card-1");   // the server refuses a card it does not know
            p.tap("Betal med kort");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Betaling afvist. Prøv en anden betalingsmetode"), 15000));
            p.server.pushOrder(order, OrderStatus.FINISHED_PAID);   // the paid order's rate screen
            p.await(PassengerRateTripActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Indsend"), 15000));
            assertEquals("Kommentar om en chauffør", String.valueOf(((android.widget.EditText) p.front().findViewById(R.id.rate_trip_comment)).getHint()));
        }
    }

    /** An order pushed while searched for (its record carries no itinerary) shows the search; timed out, Change pickup goes home. */
    @Test
    public void searchPushShowsTheSearch() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-7"), OrderStatus.SEARCH);
            p.await(PassengerTripActivity.class);
            assertTrue(p.until(() -> p.texts().contains("Looking for a driver"), 15000));
            p.server.pushOrder(new Card("order-7"), OrderStatus.CANCELLED_SEARCH_EXCEEDED);   // timed out: the screen stays
            p.tap("Change pickup");
            p.await(PassengerMainActivity.class);
        }
    }

    /** Back on home from a running order's trip screen, home offers no card; once the passenger's cancel ends the order, it does again. */
    @Test
    public void homeOffersNoCardWhileAnOrderRuns() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a card") != null, 15000));
            p.server.pushOrder(new Card("order-3"), OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            p.back();
            p.await(PassengerMainActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a card") == null, 15000));
            p.server.pushOrder(new Card("order-3"), OrderStatus.CANCELLED_DECIDED_NOT_TO_GO);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a card") != null, 15000));
        }
    }

    /**
     * A booked order's pickup is marked on the trip's map; its driver cancels: the trip screen stays with the cancellation's notice
     * over the cancelled order (no driver to call), the notice and its OK on a 360x800 phone's screen as they come, no drag; OK goes
     * home, no booking page left.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    public void driversCancellationShowsItsNotice() throws Exception {
        try (Passenger p = new Passenger(true)) {
            Card order = booked(p);
            p.server.assignDriver(order, "+15550123", false);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            PassengerTripActivity trip = p.await(PassengerTripActivity.class);
            assertTrue(p.until(() -> trip.presenter.mapView.waypointMarkers.stream().anyMatch(m -> m.name.equals("PICKUP_WAYPOINT")
                    && Math.abs(m.position.longitude - 13.4132) < 1e-6), 15000));   // the route's pickup is marked on the map
            p.server.pushOrder(order, OrderStatus.CANCELLED_BY_DRIVER);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Cancelled by driver"), 15000));
            p.idle(500);
            assertTrue(shown(p, "Cancelled by driver") && shown(p, "OK"));
            assertTrue(p.front() == trip);   // under the notice, the trip no longer reads as running, and the driver is not offered
            assertTrue(p.texts().toString(), p.find("Driver is on the way") == null
                    && p.find("On trip") == null && p.find("Call") == null && p.find("Message") == null);
            p.tap("OK");
            p.await(PassengerMainActivity.class);
            assertEquals(1, p.stack.size());
        }
    }

    /** A booked order's search shows at its pickup; timed out, Change pickup goes on to choosing the pickup of its route again. */
    @Test
    public void timedOutSearchChangesThePickup() throws Exception {
        try (Passenger p = new Passenger(true)) {
            Card order = booked(p);
            p.server.pushOrder(order, OrderStatus.SEARCH);
            tripmap.TripMapController map = p.await(PassengerTripActivity.class).presenter.mapView;   // the search shows at the route's pickup
            assertTrue(p.until(() -> map.searchIndicator.visible && Math.abs(map.searchIndicator.location.latitude - 52.5219) < 1e-6, 15000));
            p.server.pushOrder(order, OrderStatus.CANCELLED_SEARCH_EXCEEDED);
            p.tap("Change pickup");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Unter den Linden 5"), 15000)); // the route's dropoff
            assertEquals("", ((android.widget.TextView) page.findViewById(R.id.edit_stops_pickup)).getText().toString());
            assertTrue(p.stack.stream().noneMatch(c -> c.get() instanceof PassengerConfirmOrderActivity));
        }
    }

    /**
     * On a 360x800 phone, the trip's sheet pulled fully up: the trip screen shows the order's fare, and SOS, the operator's
     * cancellation's notice and OK, and a timed-out search's Change pickup, Order again and OK lie whole on the screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    public void sheetsActionsLieOnAPhonesScreen() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-6");
            p.server.fares.put(order, new model.Money(1250, "EUR"));
            p.server.assignDriver(order, "+15550123", false);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("12.50 EUR") && onScreen(p, "SOS"), 15000));
            p.server.pushOrder(order, OrderStatus.CANCELLED_BY_DISPATCHER);
            assertTrue(p.texts().toString(), p.until(() -> onScreen(p, "Cancelled by operator") && onScreen(p, "OK") && onScreen(p, "SOS"), 15000));
            p.tap("OK");
            p.await(PassengerMainActivity.class);
            p.server.pushOrder(new Card("order-7"), OrderStatus.SEARCH);
            p.await(PassengerTripActivity.class);
            p.server.pushOrder(new Card("order-7"), OrderStatus.CANCELLED_SEARCH_EXCEEDED);
            assertTrue(p.texts().toString(), p.until(() -> List.of("Change pickup", "Order again", "OK", "SOS").stream().allMatch(t -> onScreen(p, t)), 15000));
        }
    }

    /** Whether the front screen's view with the text lies whole within the screen, the trip's sheet pulled fully up (as a swipe leaves it). */
    static boolean onScreen(Passenger p, String text) {
        BottomSheetBehavior.from(p.front().findViewById(R.id.trip_bottom_panel)).setState(BottomSheetBehavior.STATE_EXPANDED);
        return shown(p, text);
    }

    /** Whether the front screen's view with the text lies whole within the screen as it is. */
    static boolean shown(Passenger p, String text) {
        android.view.View view = p.find(text);
        int[] at = new int[2];
        if (view != null) view.getLocationOnScreen(at);
        return view != null && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= p.front().getWindow().getDecorView().getHeight();
    }

    /** From the start, an order booked from the confirm page; gives the order. */
    static Card booked(Passenger p) throws Exception {
        if (!(p.front() instanceof PassengerConfirmOrderActivity)) ConfirmPageTest.confirmPage(p);
        p.tap("Confirm order");
        assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
        return new Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
    }

    /**
     * The title opens the order's info, its detail as from My trips (its cost; Rate the trip opens the rate screen); a second order's
     * trip screen replaces the first's; a finished order's closes.
     */
    @Test
    public void stageScreensReplaceEachOther() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.fares.put(new Card("order-1"), new model.Money(1250, "EUR"));
            p.server.pushOrder(new Card("order-1"), OrderStatus.ASSIGNED);
            p.tap(p.await(PassengerTripActivity.class).findViewById(R.id.trip_title));
            assertEquals("order-1", p.await(PassengerTripInfoActivity.class).getIntent().getStringExtra("orderId"));
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("12.50 EUR"), 15000));
            p.tap("Rate the trip");
            p.await(PassengerRateTripActivity.class);
            p.back();
            p.await(PassengerTripInfoActivity.class);
            p.back();
            p.server.pushOrder(new Card("order-2"), OrderStatus.ASSIGNED);
            assertTrue(p.until(() -> "order-2".equals(p.front().getIntent().getStringExtra("orderId")), 15000));
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerTripActivity).count());
            p.server.pushOrder(new Card("order-2"), OrderStatus.FINISHED_PAID);
            p.await(PassengerMainActivity.class);
        }
    }

    /**
     * Two cards saved on an earlier run: the trip screen of an order booked by the second shows no add-card hint, and where the order
     * takes tips, its tip section names the card the tip goes to, the order's.
     */
    @Test
    public void savedCardIsTheTripsCard() throws Exception {
        try (Passenger p = new Passenger(true, server -> { server.cards.put("card-1", "4111111111111111"); server.cards.put("card-2", "5555555555554444"); })) {
            p.server.tariffPaymentTypes.add("CREDIT_CARD");
            p.server.tipsAllowed = true;
            ConfirmPageTest.confirmPage(p);
            p.tap("Choose how to pay");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap("MC * 4444");
            assertTrue(p.until(() -> ConfirmPaymentMethodTest.drafted(p, model.PaymentType.CREDIT_CARD), 15000));
            p.back();
            Card order = booked(p);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("MC * 4444") && !p.texts().contains("VISA * 1111"), 15000));
            assertFalse(p.texts().toString(), p.texts().contains("Pay for your rides by card"));
        }
    }

    /**
     * Use coupon asks for a code on the order's coupons page, which lists the passenger's coupons: one the server never issued shows
     * its refusal, an issued one reaches the order, leaving its tip unset; its coupons page then shows it, and the trip screen's Change
     * coupon opens that page, where another coupon tapped is the order's.
     */
    @Test
    public void couponReachesTheOrder() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-5");
            p.server.coupons.put("SPRING5", 500L);
            p.server.coupons.put("SUMMER3", 300L);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            assertTrue(p.until(() -> p.find("Use coupon") != null, 15000));
            p.tap("Use coupon");
            p.await(CustomerCouponsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("SPRING5", "SUMMER3")), 15000));
            for (String code : List.of("NOPE", "SPRING5")) {
                p.await(CustomerCouponsActivity.class);
                p.tap("Add coupon");
                p.type(R.id.coupons_input, code);
                p.tap("Activate coupon");
                if (code.equals("NOPE")) {
                    assertTrue(p.until(() -> p.texts().contains("Coupon NOPE refused"), 15000));
                }
            }
            assertTrue(p.until(() -> new Card("SPRING5").equals(p.server.orderCoupons.get(order)), 15000));
            // the coupons page shows the coupon taken, not the earlier refusal, and the trip screen offers to change it
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Coupon SPRING5 applied") && !p.texts().contains("Coupon NOPE refused"), 15000));
            p.back();
            p.await(PassengerTripActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Change coupon") != null && p.find("Use coupon") == null, 15000));
            assertTrue(p.texts().toString(), p.texts().contains("Tip") && !p.server.tips.containsKey(order));   // the coupon set no tip
            p.tap("Change coupon");   // the order's coupons page again, with the coupon taken, then the passenger's other one
            p.await(CustomerCouponsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Coupon SPRING5 applied", "SUMMER3")), 15000));
            p.tap("SUMMER3");
            assertTrue(p.until(() -> new Card("SUMMER3").equals(p.server.orderCoupons.get(order)), 15000));
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Coupon SUMMER3 applied") && !p.texts().contains("SUMMER3"), 15000));
        }
    }

    /**
     * The trip's menu entries run their own branches: Trip details opens the order's details page (its cost), and once it is
     * left opens again; Share trip shares the link the server gives for the order's status.
     */
    @Test
    public void tripDetailsAndShareTrip() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-6");
            p.server.fares.put(order, new model.Money(1250, "EUR"));
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            for (int i = 0; i < 2; i++) {
                p.tap("Trip details");
                assertEquals("order-6", p.await(PassengerTripInfoActivity.class).getIntent().getStringExtra("orderId"));
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("12.50 EUR"), 15000));
                p.back();
                p.await(PassengerTripActivity.class);
            }
            p.tap("Share trip");
            assertTrue(p.until(() -> !p.outside.isEmpty() && android.content.Intent.ACTION_CHOOSER.equals(p.outside.get(p.outside.size() - 1).getAction()), 15000));
            android.content.Intent shared = p.outside.get(p.outside.size() - 1).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
            assertEquals(p.server.shareLinks.get(order), shared.getStringExtra(android.content.Intent.EXTRA_TEXT));
            assertNotNull(p.server.shareLinks.get(order));
        }
    }

    /**
     * A started ride shows its timer and operations; the tip set through the tip section shows as the app writes amounts and
     * reaches the server once per change.
     */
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
            p.type(R.id.trip_tip_input, "4");
            p.tap("Set tip");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Tip: 4.00"), 15000));   // the server's record carries the tip
            for (String tip : List.of("4", "3.0")) {
                p.tap("Tip: 4.00");
                p.type(R.id.trip_tip_input, tip);
                p.tap("Set tip");
            }
            assertTrue(p.until(() -> Double.valueOf(3).equals(p.server.tips.get(order)), 15000));
            assertEquals(2, p.server.received.stream().filter(m -> m instanceof app.protocol.EnvelopeBatch e && e.messages.get(0) instanceof app.messages.UpdateOrderPassengerRequest).count());
        }
    }

    /**
     * The assigned driver's number is called and texted; SOS offers the driver's company's number and the region's, and
     * dials the one picked; with the trip's chat, a blank message is not sent, a text is, the driver's reply shows and a
     * second text is sent; the chat opened again shows them all.
     */
    @Test
    public void driverIsReachedByCallSmsAndChat() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-4");
            p.server.assignDriver(order, "+15550123", false);
            p.server.drivers.get(order).sosPhone = "+15550112";
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            assertTrue(p.until(() -> p.find("Call") != null, 15000));
            p.tap("Call");
            assertEquals("+15550123", p.outside.get(p.outside.size() - 1).getData().getSchemeSpecificPart());
            p.tap("Message");
            assertEquals("smsto", p.outside.get(p.outside.size() - 1).getData().getScheme());
            p.tap("SOS");   // the driver's company's number and the region's: the choice
            p.await(EmergencyActivity.class);
            assertTrue(p.until(() -> p.find("112") != null && p.find("+15550112") != null, 15000));
            assertTrue(p.texts().toString(), p.texts().indexOf("+15550112") < p.texts().indexOf("112"));   // the company's first
            p.tap("+15550112");
            assertEquals("+15550112", p.outside.get(p.outside.size() - 1).getData().getSchemeSpecificPart());
            p.await(PassengerTripActivity.class);
            p.server.assignDriver(order, "+15550123", true);
            p.server.pushOrder(order, OrderStatus.ARRIVED);
            p.until(() -> p.texts().contains("Your driver is here"), 5000);
            p.tap("Message");
            p.tap(p.await(ChatActivity.class).findViewById(com.lanviren.taxi.android.R.id.chat_send));
            p.type(com.lanviren.taxi.android.R.id.chat_input, "At the gate");
            p.tap(p.front().findViewById(com.lanviren.taxi.android.R.id.chat_send));
            assertTrue(p.until(() -> p.server.chats.containsKey(order) && p.server.chats.get(order).stream().anyMatch(m -> "At the gate".equals(m.text)), 15000));
            assertEquals(1, p.server.chats.get(order).size());   // the blank one was not sent
            p.server.pushChatReply(order, "Coming");   // the driver's reply shows, and a second message goes
            assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.contains("Coming")), 15000));
            p.type(com.lanviren.taxi.android.R.id.chat_input, "Thanks");
            p.tap(p.front().findViewById(com.lanviren.taxi.android.R.id.chat_send));
            assertTrue(p.until(() -> p.server.chats.get(order).stream().anyMatch(m -> "Thanks".equals(m.text)), 15000));
            p.back();   // kept: the order's chat opened again shows its messages, oldest first
            p.tap("Message");
            assertEquals("At the gate\nComing\nThanks\n", ((android.widget.TextView) p.await(ChatActivity.class)
                    .findViewById(com.lanviren.taxi.android.R.id.chat_messages)).getText().toString());
        }
    }

    /**
     * A booked order's statuses pushed in their order: the review stays on the trip screen as its step, the payment shows the
     * total page and the paid order one rate page; once rated, home's Where to? opens the destination page and a second order books.
     */
    @Test
    public void reviewedOrderIsRatedOnceWhenPaid() throws Exception {
        try (Passenger p = new Passenger(true)) {
            Card order = booked(p);
            for (OrderStatus status : List.of(OrderStatus.ASSIGNED, OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING)) {
                p.server.pushOrder(order, status);
            }
            PassengerTripActivity trip = p.await(PassengerTripActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("On trip"), 15000));
            p.server.pushOrder(order, OrderStatus.REVIEW_SUMMARY);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Completed"), 15000));
            assertTrue(p.front() == trip);
            p.server.pushOrder(order, OrderStatus.PAYMENT);
            p.await(PassengerTripTotalActivity.class);
            p.server.pushOrder(order, OrderStatus.FINISHED_PAID);
            p.await(PassengerRateTripActivity.class);
            p.idle(500);
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerRateTripActivity).count());
            ((android.widget.RatingBar) p.front().findViewById(R.id.rate_trip_rating)).setRating(3);
            p.tap("Submit");
            p.await(PassengerMainActivity.class);
            p.idle(500);
            assertTrue(p.front() instanceof PassengerMainActivity);   // rated once: no second rate page
            assertEquals(Integer.valueOf(3), p.server.ratings.get(order).rating);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(com.lanviren.taxi.android.R.id.edit_stops_dropoff, "linden");
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-") && !t.equals(order.value)), 15000));
        }
    }

    /** A booked order's search timed out: its trip screen stays, and Order again starts the route again with its stops and books it. */
    @Test
    public void timedOutSearchOrdersAgain() throws Exception {
        try (Passenger p = new Passenger(true)) {
            Card order = orderAgain(p);
            p.tap("Confirm");
            p.tap("Confirm order");
            assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-") && !t.equals(order.value)), 15000));
        }
    }

    /**
     * From the start, an order booked, its search timed out and Order again, the server slow to answer (the pickup's region
     * comes after the route has started again): the re-order's summary with the order's stops, no waypoints page on the way;
     * gives the first order.
     */
    static Card orderAgain(Passenger p) throws Exception {
        Card order = booked(p);
        p.server.pushOrder(order, OrderStatus.SEARCH);
        p.await(PassengerTripActivity.class);
        p.server.pushOrder(order, OrderStatus.CANCELLED_SEARCH_EXCEEDED);
        p.server.answerDelayMillis = 300;
        p.tap("Order again");
        p.await(PassengerOrderSummaryActivity.class);
        p.server.answerDelayMillis = 0;
        assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Alexanderplatz 1, Berlin \u2192 Unter den Linden 5"), 15000));
        assertTrue(p.stack.stream().noneMatch(c -> c.get() instanceof PassengerEditWaypointsActivity));
        return order;
    }
}
