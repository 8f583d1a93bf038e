package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.messages.OrderStatus;
import app.model.Card;
import app.startup.App;

import java.util.HashMap;
import java.util.Set;
import java.util.TimeZone;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prefs.MapDeserializer;
import prefs.MapPrefs;
import serialization.MapSerializer;

import start.Passenger;

/** Mode 1 forgets finished orders older than a day on start, and reports each finished order once; mode 0 fills the analytics sink. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneTrackerTest {
    /** From the start, the pushed orders that finish are reported once each and recorded; those recorded over a day ago are forgotten. */
    @Test
    public void pushedFinishedOrdersAreReportedOnceAndForgottenAfterADay() throws Exception {
        HashMap<String, Long> finished = new HashMap<>();
        finished.put("old", System.currentTimeMillis() - 2 * 86400000L);
        finished.put("recent", System.currentTimeMillis() - 3600000L);
        App.instance.preferences.putString("finishedOrders", new MapSerializer(finished).toString());
        // the app's parts start again with what the earlier run saved, as on the next start (App.onCreate ran before it was saved)
        App.instance.stop();
        App.instance.start();
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            ShadowLog.clear();
            passenger.server.pushOrder(new Card("o1"), OrderStatus.FINISHED_PAID);
            passenger.server.pushOrder(new Card("o2"), OrderStatus.FINISHED_UNPAID);
            passenger.server.pushOrder(new Card("o1"), OrderStatus.FINISHED_PAID);
            assertTrue(passenger.until(() -> MapPrefs.getMap(App.instance.preferences, "finishedOrders",
                    new MapDeserializer(1)).keySet().equals(Set.of("recent", "o1", "o2")), 5000));
            passenger.idle(300);
            assertEquals(2, ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.contains("Trip Paid")).count());
        }
    }

    /** From the start, mode 0 puts the time zone, the session id the server signed in with and the signed-in profile's hashed key into the analytics sink. */
    @Test
    public void timeZoneSessionIdAndProfileKeyReachTheAnalyticsSink() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            Card sessionId = App.instance.growthSession.clock.sessionId;
            java.util.function.Supplier<String> logged = () -> String.join("\n", ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg).toList());
            assertTrue(logged.get(), passenger.until(() -> logged.get().contains("USER_SESSION_ID_KEY=" + sessionId), 5000));
            assertTrue(logged.get(), logged.get().matches("(?s).*USER_PHONE_KEY=\\S{16}(\n.*)?"));
            assertTrue(logged.get().contains("USER_TIME_ZONE_KEY=" + TimeZone.getDefault().getID()));
        }
    }
}
