package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.checkout.CheckoutEvent;
import app.checkout.CheckoutEventType;
import app.connection2.UrlCodec;
import app.order.SetWaypointsStep;
import app.payment.CheckoutViewModel;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;

import flow.FlowNode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** "Where to" on the home screen opens the route flow over the checkout: its first step, the waypoints step, starts. */
@RunWith(RobolectricTestRunner.class)
public class WhereToTest {
    @Test
    public void whereToOpensTheWaypointsPage() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class, next).setup().get();
            CheckoutViewModel checkout = (CheckoutViewModel) home.screenModel;

            checkout.onEvent(new CheckoutEvent(CheckoutEventType.WHERE_TO_CLICK, null));
            shadowOf(Looper.getMainLooper()).idle();
            // The test stops at the step that opens the waypoints page (AddressSearchTest and MapPickTest go on from its screen).
            FlowNode first = checkout.restrictionPrompt.nodeAbove(checkout.restrictionPrompt.router);
            assertTrue(first instanceof SetWaypointsStep && first.started && !first.finished);
            assertEquals(3, checkout.restrictionPrompt.pending.size());
            App.instance.growthSession.tracker.stop();
        }
    }

    /**
     * "Use my location" without the location permission asks for it: denied, its message shows; asked again and allowed, the
     * location is searched.
     */
    @Test
    public void useMyLocationAsksForThePermission() throws Exception {
        try (start.Passenger p = new start.Passenger(true)) {
            PassengerMainActivity home = p.await(PassengerMainActivity.class);
            p.tap("Use my location");
            assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
            p.answerPermission(false);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Permission denied"), 10000));
            assertTrue(((CheckoutViewModel) home.screenModel).getSelectedAddress().isEmpty());
            // the system may ask once more: allowed this time, the place the device is at is searched
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION", true);
            p.tap("Use my location");
            p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
            p.answerPermission(true);
            assertTrue(p.until(() -> ((CheckoutViewModel) home.screenModel).getSelectedAddress().isPresent(), 15000));
            assertTrue(p.texts().toString(), !p.texts().contains("Permission denied"));
        }
    }
}
