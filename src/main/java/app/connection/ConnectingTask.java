/*
 * Runnable that Connection posts to the manager's handler to tell the shared client's listeners
 * how one connection is progressing. Kind 0 pings every listener when a dial starts. Any other
 * kind runs the established path: it sets the client's flags, has each listener reset and then
 * receive the connection's url, and publishes that url as the registry's current one.
 */
package app.connection;

import app.urls.Candidate;
import app.server.UrlRegistry;

import java.util.Objects;
import java.util.Optional;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectingTask implements Runnable {

    // 0: connection attempt started, otherwise: connection established.
    public final int kind;

    public final Connection connection;

    public ConnectingTask(Connection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                for (ClientListener listener : (CopyOnWriteArrayList<ClientListener>) ((CommunicationClient) this.connection.manager.connectionHolder.delegate).listeners) {
                    listener.onPing();
                }
                return;
            default: {
                final Connection current = this.connection;
                final CommunicationClient client = (CommunicationClient) current.manager.connectionHolder.delegate;
                // Clears stopping, which DisconnectingTask sets after the last attempt has failed.
                client.paused = true;
                client.stopping = false;
                final Candidate url = current.url;
                final Iterator iterator = client.listeners.iterator();
                while (iterator.hasNext()) {
                    final ClientListener clientListener = (ClientListener) iterator.next();
                    clientListener.onReset();
                    clientListener.onMessage(url);
                }
                final UrlRegistry registry = UrlRegistry.getInstance();
                // The registry publishes only on a change, so reaching the same url twice emits a
                // single value.
                if (!Objects.equals(url, registry.currentUrl)) {
                    registry.currentUrl = url;
                    registry.currentUrlSubject.onNext(Optional.ofNullable(url));
                }
                return;
            }
        }
    }
}
