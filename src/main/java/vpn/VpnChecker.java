/*
 * Reads the VPN transport from the active network's capabilities on demand. Once a listener is
 * added, it registers one default-network callback that pushes VPN on/off changes to the
 * listeners. lastState keeps the last value reported, so listeners hear only transitions.
 */
package vpn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import listeners.VpnStateListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells whether the device's traffic goes through a VPN, and tells listeners when that changes. */
public final class VpnChecker {
    private final ConnectivityManager connectivity;
    /**
     * Copy-on-write so the callback can iterate while listeners are added or removed.
     */
    private final CopyOnWriteArrayList<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean watching;
    /**
     * Volatile because both the network callback and addListener write it.
     */
    private volatile boolean lastState;

    public VpnChecker(Context context) {
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * False when there is no connectivity service, no active network, or no capabilities for that
     * network.
     */
    public boolean isVpnActive() {
        if (connectivity == null) {
            return false;
        }
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Adds a listener; from the first one on, default network changes are watched. */
    public synchronized void addListener(VpnStateListener listener) {
        listeners.add(listener);
        if (!watching && connectivity != null) {
            watching = true;
            // Seeded before registering, so the first callback reports only a real change from the
            // current state.
            lastState = isVpnActive();
            connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    update(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                }

                @Override
                public void onLost(Network network) {
                    // A lost network gives no capabilities, so the state is read again from
                    // whichever network is now active. With none active, this is false.
                    update(isVpnActive());
                }
            });
        }
    }

    public void removeListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    private void update(boolean active) {
        // Example: lastState is false and a callback reports true. The state flips and each
        // listener gets true once, and a repeated true notifies nobody.
        if (active != lastState) {
            lastState = active;
            for (VpnStateListener listener : listeners) {
                listener.onVpnStateChanged(active);
            }
        }
    }
}
