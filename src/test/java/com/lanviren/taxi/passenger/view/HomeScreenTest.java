package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.Itinerary;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import app.payment.CheckoutViewModel;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** A signed-in start opens the home screen, whose checkout has its order streams running: a pickup makes the order draft. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void signedInStartShowsTheCheckout() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            // opened as the device's launcher opens it (the launch guard restarts any other launch)
            Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(PassengerMainActivity.class.getName(), next.getComponent().getClassName());

            PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class, next).setup().get();
            CheckoutViewModel checkout = (CheckoutViewModel) home.screenModel;
            AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
            pickup.address = new Address3(new GeoPoint(52.52, 13.40));
            checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
            Itinerary draft = (Itinerary) checkout.routeSubscriber.formState.valueStream.getValue();
            assertEquals(pickup.address, ((AddressBuilder) draft.waypoints.get(0)).address);
            App.instance.growthSession.tracker.stop();
        }
    }
}
