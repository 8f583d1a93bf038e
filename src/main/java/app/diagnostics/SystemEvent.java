package app.diagnostics;

/** A change on the device that screens may react to: the location providers or the network connection. */
public enum SystemEvent {
    LOCATION_PROVIDERS,
    NETWORK_CONNECTION_CHANGED
}
