package app.connection3;

import app.connection.SocketConnection;

import java.util.concurrent.atomic.AtomicReference;

/** One connection loop: the socket connection it runs on, cleared once that is gone. */
public final class ConnectionReference {
    public final AtomicReference<SocketConnection> connection;

    public ConnectionReference(SocketConnection connection) {
        this.connection = new AtomicReference<>(connection);
    }
}
