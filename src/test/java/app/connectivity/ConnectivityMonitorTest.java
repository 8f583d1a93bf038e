package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.DefaultRemoteConfig;
import app.core.ApplicationComponent;
import app.diagnostics.SafeEventTracker;
import app.diagnostics.DisabledEventTracker;
import app.startup.App;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * The no-connection timeout (pingRunnable, TaskRunnable kind 15) with an open trace: a recent good ping
 * stops and reports it, a recent failed ping drops it unreported. (The ping itself goes to google.com and is left out.)
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
    /**
     * With connection analytics turned on by the remote config (its change applied), the app's own monitor opens the connection
     * traces as the launch starts the link; linking to the stand-in server ends both (each is reported only where the session
     * was signed in before the link came, which a first link races with). A recent good ping is kept, so no ping leaves the machine.
     */
    @Test
    public void linkToTheServerEndsTheConnectionTraces() throws Exception {
        ApplicationComponent app = App.instance;
        ((DefaultRemoteConfig) app.settings.source.remoteConfig).defaults.put("enable_connection_analytics", "true");
        app.settings.notifyChanged();
        ConnectivityMonitor monitor = (ConnectivityMonitor) app.plugins.get(0);
        monitor.lastPingOk = true;
        monitor.lastPingTime = System.currentTimeMillis();
        try (Passenger passenger = new Passenger(true)) {
            assertTrue(passenger.until(() -> monitor.connectedOnce, 15000));
            assertTrue(monitor.noConnectionTracing);
            assertNull(monitor.connectionTrace);
            assertNull(monitor.noConnectionTrace);
            assertFalse(monitor.handler.hasCallbacks(monitor.pingRunnable));
            // each trace keeps its own attributes: none is left in the factory for the traces to come
            assertTrue(app.eventTrackerFactory.cache.isEmpty());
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
