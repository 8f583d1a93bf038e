package app.socket;

/**
 * Timing settings of the server link.
 */
public final class SocketConfig {
    /** How long dialling one server url may take before it fails, in milliseconds. */
    public static final long connectTimeoutInMillis = 10_000L;

    private SocketConfig() {
    }
}
