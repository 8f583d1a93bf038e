package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.ApplicationComponent;
import app.di.AppComponent;
import app.messages.Booking;
import app.messages.OrderStatus;
import app.model.Card;
import app.startup.App;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prefs.MapDeserializer;
import prefs.MapPrefs;
import serialization.MapSerializer;
import trips.Trip;

/** Mode 1 forgets finished orders older than a day on start, and reports each finished order once. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneTrackerTest {
    @Test
    public void finishedOrderIsReportedOnceAndForgottenAfterADay() {
        ApplicationComponent app = App.instance;
        app.appComponent = new AppComponent(null, null);
        HashMap<String, Long> finished = new HashMap<>();
        finished.put("old", System.currentTimeMillis() - 2 * 86400000L);
        finished.put("recent", System.currentTimeMillis() - 3600000L);
        app.preferences.putString("finishedOrders", new MapSerializer(finished).toString());

        TimeZoneTracker tracker = new TimeZoneTracker(1);
        tracker.onStart(app);
        assertEquals(Collections.singleton("recent"),
                MapPrefs.getMap(app.preferences, "finishedOrders", new MapDeserializer(1)).keySet());

        Booking booking = new Booking();
        booking.status = OrderStatus.FINISHED_UNPAID;
        booking.card = new Card("o1");
        ShadowLog.clear();
        app.appComponent.orderUpdates.onNext(new Trip(booking));
        app.appComponent.orderUpdates.onNext(new Trip(booking));
        long paid = ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.contains("Trip Paid")).count();
        assertEquals(1, paid);
        assertTrue(MapPrefs.getMap(app.preferences, "finishedOrders", new MapDeserializer(1)).containsKey("o1"));
        tracker.onStop(app);
    }

    /** Mode 0 puts the time zone into the analytics sink on start, and the session id when a session starts, until stopped. */
    @Test
    public void timeZoneAndSessionIdReachTheAnalyticsSink() {
        ApplicationComponent app = App.instance;
        app.appComponent = new AppComponent(null, null);
        Map<String, String> sink = new HashMap<>();
        app.dependencies.analyticsProvider = () -> (app.places.EventSink) sink::put;
        app.appComponent.sessionId = new Card("s1");

        TimeZoneTracker tracker = new TimeZoneTracker(0);
        tracker.onStart(app);
        assertEquals(TimeZone.getDefault().getID(), sink.get("USER_TIME_ZONE_KEY"));
        assertEquals(null, sink.get("USER_SESSION_ID_KEY")); // no session yet
        app.appComponent.sessionStates.onNext(true);
        assertEquals("s1", sink.get("USER_SESSION_ID_KEY"));

        tracker.onStop(app);
        app.appComponent.sessionId = new Card("s2");
        app.appComponent.sessionStates.onNext(true);
        assertEquals("s1", sink.get("USER_SESSION_ID_KEY"));
    }
}
