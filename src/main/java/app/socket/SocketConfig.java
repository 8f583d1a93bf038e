package app.socket;

/**
 * Timing settings of the server link.
 */
public final class SocketConfig {
    /** How long dialling one server url may take before it fails, in milliseconds. */
    public static final long connectTimeoutInMillis = 10_000L;

    /**
     * How often an open link checks whether it is idle, in milliseconds; the ping goes one interval
     * before the idle timeout.
     */
    public final long checkInterval = 5_000L;

    /** The app's name and build the session signs in with (holder and root); set at start. */
    public static volatile app.ui.panel.ExpandablePanel current;

    /** The one shared instance. */
    public static final SocketConfig shared = new SocketConfig();

    private SocketConfig() {
    }
}
