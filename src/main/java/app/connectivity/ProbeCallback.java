/*
 * Consumer that routes a value into ConnectivityMonitor by type. Types 0 and 1 are the success and
 * error ends of the google.com ping, type 2 receives session presence, and any other type receives
 * connection events.
 */
package app.connectivity;

import app.protocol.ConnectionEvent;
import app.places.EventSink;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProbeCallback implements Consumer {
    public final int type;
    public final ConnectivityMonitor target;

    public ProbeCallback(ConnectivityMonitor connectivityMonitor, int type) {
        this.type = type;
        this.target = connectivityMonitor;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.type) {
            case 0: {
                String response = (String) arg;
                ConnectivityMonitor connectivityMonitor = this.target;
                // The response body is ignored; reaching this branch is itself the success.
                connectivityMonitor.onPingResult(true);
                return;
            }
            case 1: {
                Throwable throwable = (Throwable) arg;
                ConnectivityMonitor connectivityMonitor = this.target;
                connectivityMonitor.onPingResult(false);
                return;
            }
            case 2: {
                Boolean hasSession = (Boolean) arg;
                ConnectivityMonitor connectivityMonitor = this.target;
                connectivityMonitor.hasSession = hasSession;
                return;
            }
            default: {
                ConnectionEvent connectionEvent = (ConnectionEvent) arg;
                ConnectivityMonitor connectivityMonitor = this.target;
                // A connection event invalidates the cached ping result unless a ping is in
                // flight. Setting lastPingTime to 0 makes the next pingGoogle start a new request,
                // and HAS_INTERNET is reset to "Unknown".
                if (!connectivityMonitor.pinging) {
                    connectivityMonitor.lastPingOk = false;
                    connectivityMonitor.lastPingTime = 0L;
                    EventSink eventSink = connectivityMonitor.analytics;
                    if (eventSink != null) {
                        eventSink.put("HAS_INTERNET", "Unknown");
                    }
                }
                return;
            }
        }
    }
}
