package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.OrderChatMessage;
import app.messages.OrderEvent;
import app.messages.OrderStatus;
import app.model.Card;
import app.model.MessageId;
import app.protocol.Message2;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * What the server pushes (trip status, chat) reaches the app's signed-in session: the app's session
 * links to the stand-in server, signs in, and each pushed message comes out of the session state's
 * event stream.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerPushTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private final List<Message2> delivered = new CopyOnWriteArrayList<>();
    private GrowthSession session;

    @Before
    public void linkAndSignIn() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1"); // a passenger signed in before
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate(); // the next start, with the url saved
        session = App.instance.growthSession;
        session.resetTracking();
        await(() -> session.signingKey != null);
        session.clock.events.subscribe(event -> delivered.add(event.message));
    }

    @After
    public void tearDown() throws Exception {
        session.tracker.stop();
        server.close();
    }

    @Test
    public void statusPushReachesTheSession() throws Exception {
        server.pushStatus(new Card("order-1"), OrderStatus.ARRIVED);
        await(() -> !delivered.isEmpty());
        assertEquals(OrderStatus.ARRIVED, ((OrderEvent) delivered.get(0)).status);
    }

    @Test
    public void chatGoesBothWays() throws Exception {
        OrderChatMessage sent = new OrderChatMessage();
        sent.orderChatMessageId = new MessageId();
        sent.orderId = new Card("order-2");
        sent.senderId = new Card("passenger-1");
        sent.recipientId = new Card("driver-1");
        sent.text = "At the gate";
        AtomicBoolean acknowledged = new AtomicBoolean();
        session.sendRequest(sent).subscribe(() -> acknowledged.set(true));
        await(acknowledged::get);
        assertEquals("At the gate", server.chats.get(new Card("order-2")).get(0).text);

        server.pushChatReply(new Card("order-2"), "Coming");
        await(() -> !delivered.isEmpty());
        OrderChatMessage reply = (OrderChatMessage) delivered.get(0);
        assertEquals("Coming", reply.text);
        assertEquals(new Card("driver-1"), reply.senderId);
        assertEquals(new Card("passenger-1"), reply.recipientId);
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
