package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import app.booking.filter.OrderStream;
import app.connection2.UrlCodec;
import app.ext.ScreenExtensions;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.Card;
import app.model.GeoPoint;
import app.order.OrderPageStep;
import app.order.RootFlow;
import app.payment.CheckoutViewModel;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;
import app.util.LoadResult;
import app.util.LocationUtils;

import flow.FlowNode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The route flow's order summary page hosts its step's screen; confirming it leads on through the
 * flow's next steps to the pickup confirmation, which books the order on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void confirmedSummaryLeadsToTheBookedOrder() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            App.instance.growthSession.resetTracking();
            await(() -> App.instance.growthSession.signingKey != null);
            server.tariffs.put(StandInServer.region(52.52, 13.40), List.of("economy"));
            // the region's city and time zone, which the order's draft waits for
            server.regionCities.put(StandInServer.region(52.52, 13.40), 7L);
            server.regionTimeZones.put(StandInServer.region(52.52, 13.40), "+01:00");
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
            OrderStream order = checkout.routeSubscriber;
            AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
            pickup.address = new Address3(new GeoPoint(52.52, 13.40));
            pickup.location = LocationUtils.toLocation(pickup.address.point, 5f);
            checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
            await(() -> order.driverSearcher.valueStream.getValue() instanceof LoadResult found && found.first != null);

            AddressBuilder dropoff = new AddressBuilder(AddressType.ADDRESS_POINT);
            dropoff.address = new Address3(new GeoPoint(52.51, 13.39));
            checkout.routeStack.addItem(checkout.routeStack.createItem(dropoff));
            // The route flow as "Where to" opens it: the waypoints step is passed over (the route holds the 2 points the region allows).
            RootFlow flow = ScreenExtensions.restrictionPrompt(checkout, checkout, result -> { });
            flow.show();
            assertTrue(flow.nodeAbove(flow.nodeAbove(flow.router)) instanceof OrderPageStep summary && summary.getStepKind() == 2);
            PassengerOrderSummaryActivity page = Robolectric.buildActivity(PassengerOrderSummaryActivity.class,
                    shadowOf(home).getNextStartedActivityForResult().intent).setup().get();

            page.findViewById(R.id.order_summary_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PassengerConfirmOrderActivity confirm = Robolectric.buildActivity(PassengerConfirmOrderActivity.class,
                    shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
            await(() -> confirm.confirmButton.getValue().isEnabled());
            confirm.confirmButton.getValue().performClick();
            Card opening = (Card) ((LoadResult) order.driverSearcher.valueStream.getValue()).first;
            TextView status = confirm.findViewById(R.id.confirm_order_status);
            await(() -> opening.value.equals(status.getText().toString()));
            App.instance.growthSession.tracker.stop();
        }
    }
}
