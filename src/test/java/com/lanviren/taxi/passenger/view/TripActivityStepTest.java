package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connection2.UrlCodec;
import app.messages.OrderStatus;
import app.model.Card;
import app.placeevents.PlaceEvents;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The trip screen opened for a pushed order shows the step each later push of the order moves it to, in the app's language where it has a text. */
@RunWith(RobolectricTestRunner.class)
public class TripActivityStepTest {
    @Test
    public void pushesMoveTheStepShown() throws Exception {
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

            Card order = new Card("order-2");
            server.pushOrder(order, OrderStatus.ASSIGNED);
            await(() -> PlaceEvents.get().bookings.containsKey(order));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerTripActivity.class).putExtra("orderId", "order-2");
            PassengerTripActivity activity = Robolectric.buildActivity(PassengerTripActivity.class, intent).setup().get();
            TextView status = (TextView) activity.getTripStatusView().view;
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Tài xế đang đến", status.getText().toString());

            server.pushOrder(order, OrderStatus.ARRIVED);
            await(() -> status.getText().toString().equals("Your driver is here"));
            server.pushOrder(order, OrderStatus.TRANSFERRING);
            await(() -> status.getText().toString().equals("TRANSFERRING"));
            session.tracker.stop();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
