package app.connection;

/** Where the client's connection loop is: no link, or linked and idle. */
public enum ConnectionState {
    DISCONNECTED,
    IDLE
}
