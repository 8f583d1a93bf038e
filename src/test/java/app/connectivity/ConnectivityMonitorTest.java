package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.diagnostics.SafeEventTracker;
import app.diagnostics.DisabledEventTracker;
import app.startup.App;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The no-connection timeout (pingRunnable, TaskRunnable kind 15) with an open trace: a recent good ping
 * stops and reports it, a recent failed ping drops it unreported. (The ping itself goes to google.com and is left out.)
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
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
}
