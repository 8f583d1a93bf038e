package analytics;

/** The version of the order screens' analytics events. */
public final class OrderAnalytics {
    public static final int EVENT_VERSION = 1;

    private OrderAnalytics() {
    }
}
