package tripflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.OrderStatus;
import app.model.Card;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/** A pushed order opens its trip screen from the activity shown, and its payment stage opens the trip total screen from there. */
@RunWith(RobolectricTestRunner.class)
public class TripStagesTest {
    @Test
    public void pushedStagesOpenTheirScreens() throws Exception {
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
            Activity main = Robolectric.buildActivity(PassengerMainActivity.class).setup().get();

            Card order = new Card("order-3");
            server.pushOrder(order, OrderStatus.ASSIGNED);
            Intent trip = opened(main, PassengerTripActivity.class);
            Activity tripScreen = Robolectric.buildActivity(PassengerTripActivity.class, trip).setup().get();
            server.pushOrder(order, OrderStatus.ARRIVED);
            server.pushOrder(order, OrderStatus.PAYMENT);
            opened(tripScreen, PassengerTripTotalActivity.class);
            session.tracker.stop();
        }
    }

    /** The next screen the activity opened: of the class, for the pushed order. */
    private static Intent opened(Activity from, Class<?> screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(from);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals("order-3", started.getStringExtra("orderId"));
        return started;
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
