package sockets;

import app.connection.Transport;

/**
 * The connector sockets are dialled with. extra holds, depending on use, the connectors by key
 * (a Map) or the default connector's ConnectorState.
 */
public final class SocketConnectorRegistry {
    public final Transport defaultConnector;
    public Object extra;

    public SocketConnectorRegistry(Transport defaultConnector, Object extra) {
        this.defaultConnector = defaultConnector;
        this.extra = extra;
    }
}
