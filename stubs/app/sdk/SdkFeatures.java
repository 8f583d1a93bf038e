// Stand-in for the Facebook SDK's initialisation check: the SDK is not available here, so it never
// reports itself as initialised and no SDK feature runs.
package app.sdk;

/** Whether the social SDK is initialised and its features may run. */
public final class SdkFeatures {
    private SdkFeatures() {
    }

    public static boolean isEnabled() {
        return AppContextHolder.ready.get();
    }
}
