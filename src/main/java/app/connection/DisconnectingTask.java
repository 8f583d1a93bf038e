/*
 * Runnable that Connection.close posts to the manager's handler to tell the shared client about a
 * loss. Kind 0 follows the close of an established connection: it unpauses the client and clears
 * the registry's current url. Any other kind follows the last failed attempt: it marks the client
 * stopping, invalidates its config and sends onError to every listener.
 */
package app.connection;

import app.server.UrlRegistry;

import java.util.Objects;
import java.util.Optional;

import java.util.concurrent.CopyOnWriteArrayList;

import preview.impl.TaggedDelegate;

public final class DisconnectingTask implements Runnable {

    // 0: established connection closed, otherwise: all attempts failed.
    public final int kind;

    public final TaggedDelegate holder;

    public DisconnectingTask(final TaggedDelegate holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CommunicationClient client = (CommunicationClient) this.holder.delegate;
                client.paused = false;
                for (ClientListener listener : (CopyOnWriteArrayList<ClientListener>) client.listeners) {
                    listener.getClass();
                }
                final UrlRegistry registry = UrlRegistry.getInstance();
                // Emits an empty Optional only when a url was set, so repeated disconnects publish
                // once.
                if (!Objects.equals(null, registry.currentUrl)) {
                    registry.currentUrl = null;
                    registry.currentUrlSubject.onNext(Optional.ofNullable(null));
                }
                return;
            }
            default: {
                final CommunicationClient client = (CommunicationClient) this.holder.delegate;
                client.stopping = true;
                client.clientConfig.invalidate();
                for (ClientListener listener : (CopyOnWriteArrayList<ClientListener>) client.listeners) {
                    listener.onError();
                }
                return;
            }
        }
    }
}
