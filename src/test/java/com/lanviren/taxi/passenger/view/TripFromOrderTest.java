package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.booking.filter.OrderStream;
import app.connection2.UrlCodec;
import app.messages.Itinerary;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.Card;
import app.model.GeoPoint;
import app.order.OrderPageStep;
import app.order.OrderPresenter;
import app.payment.CheckoutViewModel;
import app.placeevents.PlaceEvents;
import app.registry.FeatureRegistry;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;
import app.util.LoadResult;
import app.util.LocationUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import markers.MapMarkerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import trip.TripScreenStep;

/**
 * The order the passenger creates from the checkout is followed on the trip screen through its pushed records: while
 * a driver is searched for, the search shows at the draft's pickup, which the trip's stops list; the driver setting off (its record and its status
 * push with the server's time) starts the ride timer, and the pickup stays marked on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class TripFromOrderTest {
    @Test
    public void createdOrderIsFollowedFromSearchToTheRide() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            GrowthSession session = App.instance.growthSession;
            session.resetTracking();
            await(() -> session.signingKey != null);

            // the order is made from the checkout's draft, picking up at 48.85, 2.35
            CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
            OrderStream order = checkout.routeSubscriber;
            shadowOf(Looper.getMainLooper()).idle();
            AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
            pickup.address = new Address3(new GeoPoint(48.85, 2.35));
            pickup.location = LocationUtils.toLocation(pickup.address.point, 5f);
            checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
            Itinerary draft = (Itinerary) order.formState.valueStream.getValue();
            OrderPresenter screen = (OrderPresenter) new OrderPageStep(checkout, checkout, 0).getChildRouter();
            screen.onAttach();
            ItineraryRequest request = new ItineraryRequest();
            request.itinerary = draft;
            Card opened = (Card) session.request(request).blockingGet();
            order.driverSearcher.valueStream.onNext(new LoadResult(opened, draft));
            screen.confirmBooking();
            await(() -> "STATE_CREATE_ORDER_OK".equals(order.searchState.state));

            server.pushOrder(opened, OrderStatus.SEARCH);
            await(() -> PlaceEvents.get().bookings.containsKey(opened));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerTripActivity.class).putExtra("orderId", opened.value);
            PassengerTripActivity activity = Robolectric.buildActivity(PassengerTripActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView status = (TextView) activity.getTripStatusView().view;
            assertEquals(activity.stepText(TripScreenStep.SEARCH), status.getText().toString());
            assertEquals(48.85, activity.presenter.mapView.searchIndicator.location.latitude, 1e-6);
            java.util.List stops = ((tripview.WaypointsInfo) activity.presenter.viewCommands.get(tripview.TripViewCommand.SET_WAYPOINTS_INFO)).stops;
            assertEquals(48.85, ((AddressBuilder) stops.get(0)).location.lat, 1e-6);

            server.pushOrder(opened, OrderStatus.STARTED);
            server.pushStatus(opened, OrderStatus.STARTED);
            await(() -> activity.presenter.etaTimer.running);
            assertEquals(activity.stepText(TripScreenStep.STARTED), status.getText().toString());
            MapMarkerItem marker = activity.presenter.mapView.waypointMarkers.get(0);
            assertEquals("PICKUP_WAYPOINT", marker.name);
            assertEquals(2.35, marker.position.longitude, 1e-6);
            session.tracker.stop();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
