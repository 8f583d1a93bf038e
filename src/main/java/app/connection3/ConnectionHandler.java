package app.connection3;

import app.connection.SocketConnection;
import app.errors.ConnectionException;
import app.logging.EventTracker;
import app.protocol.Message2;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Receives the events of the server link it is attached to (one link at a time) and sends
 * requests over it.
 */
public abstract class ConnectionHandler {
    public final EventTracker logger = EventTracker.forClass(getClass());
    /** The socket connection this handler is attached to, or null. */
    public final AtomicReference<SocketConnection> attachedConnection = new AtomicReference<>();
    public final Dispatcher dispatcher = new Dispatcher();

    /** The link is up and this handler now serves it. */
    public void onConnected(SocketConnection connection) {
        attachedConnection.set(connection);
    }

    /** The link went down, or this handler was detached from it. */
    public void onDisconnected(SocketConnection connection) {
        attachedConnection.compareAndSet(connection, null);
    }

    public abstract void onMessage(SocketConnection connection, Message2 message);

    /** Text frames are not part of the protocol; they are logged and dropped. */
    public void onText(SocketConnection connection, String text) {
        logger.warn("Ignoring text frame from {}: {}", connection, text);
    }

    public abstract void onConnectionError(String message, ConnectionException error);

    /** Sends a request; completes when the server has answered. description names it in logs. */
    public abstract Completable sendRequest(Message2 request, Supplier description);

    /** Runs Completables whose outcome nobody waits for, logging their failures. */
    public static final class Dispatcher {
        public void subscribe(Completable completable, EventTracker logger, String name) {
            completable.subscribe(() -> logger.debug("{} done.", name),
                    error -> logger.error("{} failed.", name, error));
        }
    }
}
