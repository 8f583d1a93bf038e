package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.OrderStatus;
import app.model.Card;
import app.placeevents.PlaceEvents;
import app.registry.FeatureRegistry;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import app.topup.TopUpMessageScreen;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import model.GlobalEmergencyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;
import trip.TripEvent;
import trip.TripScreenEventType;
import trips.Trip;

/** SOS on the trip screen with two numbers (the company's and the region's) offers both on the emergency screen, and dials the one picked. */
@RunWith(RobolectricTestRunner.class)
public class TripSosChoiceTest {
    @Test
    public void sosWithTwoNumbersOffersBothAndDialsTheChosenOne() throws Exception {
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

            Card order = new Card("order-3");
            server.pushOrder(order, OrderStatus.ASSIGNED);
            await(() -> PlaceEvents.get().bookings.containsKey(order));
            // no settings or pushed record name these numbers yet: the region's and the company's are set by hand
            App.instance.sessionStreams.emergencySettings = new GlobalEmergencyConfig("112");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerTripActivity.class).putExtra("orderId", "order-3");
            PassengerTripActivity activity = Robolectric.buildActivity(PassengerTripActivity.class, intent).setup().get();
            activity.presenter.tripState.company = new Trip.Company("Cabs", "+15550112");
            activity.presenter.updateSosButton();

            activity.presenter.handleEvent(new TripEvent(TripScreenEventType.SOS, null));
            shadowOf(Looper.getMainLooper()).idle();
            TopUpMessageScreen choice = (TopUpMessageScreen) App.instance.controllerCache.controllers.get(activity.presenter);
            ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(com.lanviren.taxi.android.presentation.EmergencyActivity.class.getName(), opened.intent.getComponent().getClassName());
            assertEquals(choice.screenId, opened.requestCode);
            choice.start();
            assertEquals(Arrays.asList("+15550112", "112"), choice.viewCommands.get(TopUpMessageScreen.SosChoiceCommand.SHOW_NUMBERS));

            choice.deliver(new app.core.UiEvent(null, "112") {});
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("112", dial.getData().getSchemeSpecificPart());
            assertNull(App.instance.controllerCache.controllers.get(activity.presenter));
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
