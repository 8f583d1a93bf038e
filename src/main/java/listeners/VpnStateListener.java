package listeners;

import app.connectivity.ConnectivityMonitor;
import app.places.EventSink;

/** Hears VPN on/off changes; kind 7 passes them to the connectivity monitor's analytics properties. */
public final class VpnStateListener {
    public final Object target;
    public final int kind;

    public VpnStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onVpnStateChanged(boolean active) {
        if (kind == 7) {
            EventSink sink = ((ConnectivityMonitor) target).analytics;
            if (sink != null) {
                sink.put("CONNECTION_WITH_VPN", String.valueOf(active));
            }
        }
    }
}
