// Stand-in for the Facebook SDK's data-processing check: without the SDK no data processing options are set.
package app.features;

/** SDK data-processing checks. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** Whether data processing is restricted for this user. */
    public static boolean isRestricted() {
        return false;
    }
}
