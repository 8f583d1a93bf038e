package tracking;

/**
 * The app's analytics detail level, read by screens before they log an event; 0 (the start value)
 * is the default level.
 */
public class TrackingConfig {
    public static volatile int level;

    protected TrackingConfig() {
    }
}
