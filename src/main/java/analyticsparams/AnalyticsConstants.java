package analyticsparams;

/** Constants shared by the app's analytics events. */
public final class AnalyticsConstants {
    /** The version of the event schema the events follow. */
    public static final int version = 1;

    private AnalyticsConstants() {
    }
}
