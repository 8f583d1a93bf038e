package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.config.DefaultRemoteConfig;
import app.connection2.UrlCodec;
import app.core.ApplicationComponent;
import app.registry.FeatureRegistry;
import app.urls.Candidate;

import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import settings.ConfigHolder;
import standin.StandInServer;

import app.diagnostics.SafeEventTracker;
import app.diagnostics.DisabledEventTracker;
import app.startup.App;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The no-connection timeout (pingRunnable, TaskRunnable kind 15) with an open trace: a recent good ping
 * stops and reports it, a recent failed ping drops it unreported. (The ping itself goes to google.com and is left out.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectivityMonitorTest {
    /**
     * With connection analytics on, the app's link start opens the connection traces (and the no-connection
     * timeout); linking to the stand-in server reports the connection trace and ends the no-connection one.
     * A recent good ping is set, so no ping leaves the machine.
     */
    @Test
    public void linkToTheServerEndsTheConnectionTraces() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            RuntimeEnvironment.getApplication().onCreate();
            ApplicationComponent app = App.instance;
            DefaultRemoteConfig config = new DefaultRemoteConfig();
            config.defaults.put("enable_connection_analytics", "true");
            app.settings = new ConfigHolder(config);
            ConnectivityMonitor monitor = new ConnectivityMonitor();
            monitor.prefs = app.preferences;
            monitor.handler = app.getHandler();
            monitor.vpnChecker = app.getVpnChecker();
            monitor.sessionFactory = app.eventTrackerFactory;
            monitor.applyAnalyticsFlag(app);
            monitor.hasSession = true;
            monitor.awaitingConnect = true;
            monitor.lastPingOk = true;
            monitor.lastPingTime = System.currentTimeMillis();
            app.addConnectionListener(monitor.connectionTask);
            try {
                Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
                long end = System.currentTimeMillis() + 10000;
                while (!monitor.connectedOnce && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                }
                assertTrue(monitor.connectedOnce);
                assertTrue(monitor.noConnectionTracing);
                assertNull(monitor.connectionTrace);
                assertNull(monitor.noConnectionTrace);
                assertFalse(monitor.handler.hasCallbacks(monitor.pingRunnable));
                assertEquals("false", app.eventTrackerFactory.cache.get("cold_url_search"));
                assertNotNull(app.eventTrackerFactory.cache.get("connection_type"));
            } finally {
                app.growthSession.tracker.stop();
            }
        }
    }

    @Test
    public void timeoutEndsOrDropsTheTraceByTheLastPing() {
        ConnectivityMonitor monitor = new ConnectivityMonitor();
        monitor.vpnChecker = App.instance.getVpnChecker();
        monitor.hasSession = true;
        HashMap<String, String> reported = new HashMap<>();
        HashMap<String, String> dropped = new HashMap<>();

        monitor.noConnectionTrace = new SafeEventTracker(new DisabledEventTracker(), reported);
        monitor.lastPingTime = System.currentTimeMillis();
        monitor.lastPingOk = true;
        monitor.pingRunnable.run();
        assertNull(monitor.noConnectionTrace);
        assertEquals("false", reported.get(ConnectivityMonitor.ATTR_CONNECTION_WITH_VPN));

        monitor.noConnectionTrace = new SafeEventTracker(new DisabledEventTracker(), dropped);
        monitor.probeActive = true;
        monitor.lastPingOk = false;
        monitor.pingRunnable.run();
        assertNull(monitor.noConnectionTrace);
        assertFalse(monitor.probeActive);
        assertEquals(0, dropped.size());
    }

    /** The ping's answer (ProbeCallback 0 success, 1 error): success counts the failed probes on the open trace and ends it; an error drops the traces uncounted. */
    @Test
    public void pingResultSettlesTheOpenTrace() {
        ConnectivityMonitor monitor = new ConnectivityMonitor();
        SafeEventTracker trace = new SafeEventTracker(new DisabledEventTracker(), new HashMap());
        monitor.noConnectionTrace = trace;
        monitor.probeActive = true;
        monitor.pinging = true;
        monitor.failedProbeCount = 2;
        new ProbeCallback(monitor, 0).accept("ok");
        assertEquals(Long.valueOf(2), trace.counters.get(ConnectivityMonitor.EVENT_FAILED_CONNECTION_PROBES));
        assertNull(monitor.noConnectionTrace);
        assertFalse(monitor.pinging);
        assertTrue(monitor.lastPingOk);

        SafeEventTracker dropped = new SafeEventTracker(new DisabledEventTracker(), new HashMap());
        monitor.noConnectionTrace = dropped;
        monitor.failedProbeCount = 3;
        new ProbeCallback(monitor, 1).accept(new java.io.IOException("offline"));
        assertTrue(dropped.counters.isEmpty());
        assertNull(monitor.noConnectionTrace);
        assertFalse(monitor.lastPingOk);
        assertEquals(0, monitor.failedProbeCount);
    }
}
