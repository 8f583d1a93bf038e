package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connection2.UrlCodec;
import app.model.Card;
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

/** The chat screen of an order, in a signed-in start: a sent message reaches the server, the driver's answer shows, and both are kept. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    @Test
    public void chatWithTheDriver() throws Exception {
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

            ChatActivity chat = open();
            ((TextView) chat.findViewById(R.id.chat_input)).setText("At the gate");
            chat.findViewById(R.id.chat_send).performClick();
            await(() -> server.chats.containsKey(new Card("order-2")));
            assertEquals("At the gate", server.chats.get(new Card("order-2")).get(0).text);

            server.pushChatReply(new Card("order-2"), "Coming");
            TextView messages = chat.findViewById(R.id.chat_messages);
            await(() -> messages.getText().toString().contains("Coming"));
            assertEquals("At the gate\nComing\n", messages.getText().toString());
            session.tracker.stop();
            // kept: the order's chat opened again shows both
            assertEquals("At the gate\nComing\n", ((TextView) open().findViewById(R.id.chat_messages)).getText().toString());
        }
    }

    private static ChatActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("orderId", "order-2");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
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
