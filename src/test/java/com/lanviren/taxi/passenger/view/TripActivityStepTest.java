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

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import trip.TripEvent;
import trip.TripScreenEventType;

/**
 * The trip screen opened for a pushed order shows the step each later push of the order moves it to, in the app's
 * language where it has a text; its chat action opens the order's chat, where a message goes both ways.
 */
@RunWith(RobolectricTestRunner.class)
public class TripActivityStepTest {
    @Test
    public void pushesMoveTheStepShownAndChatGoesBothWays() throws Exception {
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
            assertEquals("Driver is on the way", status.getText().toString());

            server.pushOrder(order, OrderStatus.ARRIVED);
            await(() -> status.getText().toString().equals("Your driver is here"));
            server.pushOrder(order, OrderStatus.TRANSFERRING);
            await(() -> status.getText().toString().equals("On trip"));

            // the trip's chat action opens the order's chat, where a message goes both ways (no pushed record carries the chat flag)
            activity.presenter.tripState.chatEnabled = true;
            activity.presenter.handleEvent(new TripEvent(TripScreenEventType.MESSAGE, null));
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("order-2", opened.getStringExtra("orderId"));
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
            ((TextView) chat.findViewById(R.id.chat_input)).setText("At the gate");
            chat.findViewById(R.id.chat_send).performClick();
            await(() -> server.chats.containsKey(order));
            server.pushChatReply(order, "Coming");
            TextView messages = chat.findViewById(R.id.chat_messages);
            await(() -> messages.getText().toString().equals("At the gate\nComing\n"));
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
