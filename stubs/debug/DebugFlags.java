// Stand-in for the Facebook SDK's switch for automatic logging of in-app purchases: the SDK is never
// initialised here, so its app settings are never fetched and automatic purchase logging is off.
package debug;

import app.sdk.SdkFeatures;

/** Whether the social SDK logs in-app purchases by itself. */
public final class DebugFlags {
    /** Set from the SDK's fetched app settings; nothing sets it in this stand-in. */
    public static volatile boolean purchaseAutoLogging;

    private DebugFlags() {
    }

    public static boolean isAutoLogEnabled() {
        return SdkFeatures.isEnabled() && purchaseAutoLogging;
    }
}
