package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.core.AppServices;
import app.messages.OrderStatus;
import app.model.Card;
import app.payment.CheckoutViewModel;
import app.placeevents.PlaceEvents;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;
import app.viewstate.ViewStateKey;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The signed-in home screen starts its checkout: the map card is built with readable texts, the payment row (add a card) shows and the side menu attaches; an order the server pushes runs on the card (the add-card message hides). */
@RunWith(RobolectricTestRunner.class)
public class HomeMapCardTest {
    @Test
    public void homeScreenStartsTheMapCardAndTheSideMenu() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            PlaceEvents.get().bookings.clear(); // no orders left running by earlier tests
            RuntimeEnvironment.getApplication().onCreate();
            Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            CheckoutViewModel checkout = (CheckoutViewModel) home.screenModel;

            assertTrue(checkout.mapCard != null && checkout.started);
            assertEquals("Where to?", ((app.mapcardview.MapCardBinding) checkout.mapCard.binding).title.text.getValue());
            // no card saved: the payment row offers to add one
            assertEquals(true, checkout.viewCommands.get(ViewStateKey.SHOW_ADD_CARD_MESSAGE));
            assertEquals(false, checkout.isActive);
            assertSame(checkout.sessionHelper, AppServices.get().menu);
            assertTrue(checkout.sessionHelper.started);

            // an order the server pushes runs: the card is active and, started again, no longer offers a card
            server.pushOrder(new Card("order-7"), OrderStatus.ASSIGNED);
            for (long end = System.currentTimeMillis() + 5000; !checkout.isActive && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(checkout.isActive);
            checkout.onStart();
            assertEquals(false, checkout.viewCommands.get(ViewStateKey.SHOW_ADD_CARD_MESSAGE));
            App.instance.growthSession.tracker.stop();
        }
    }
}
