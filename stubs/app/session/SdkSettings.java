// Stand-in for the Facebook SDK's settings (the SDK is not available here).
package app.session;

/** SDK settings. */
public final class SdkSettings {
    private SdkSettings() {
    }

    /** The SDK app id; none is configured without the SDK. */
    public static String appId() {
        return null;
    }
}
