package sockets;

/** Where a socket connector is in its life: waiting for its first connect, started, or shut down. */
public enum ConnectorState {
    PENDING_START,
    STARTED,
    SHUTDOWN
}
