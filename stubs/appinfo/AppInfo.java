// Stand-in for Firebase's application info: the app id and the Android build it runs as.
package appinfo;

/** The Firebase app id and the app's Android version info. */
public final class AppInfo {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;

    public AppInfo(String appId, AndroidAppInfo androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    /** The app's build number and shown version name. */
    public static final class AndroidAppInfo {
        public final String buildVersion;
        public final String displayVersion;

        public AndroidAppInfo(String buildVersion, String displayVersion) {
            this.buildVersion = buildVersion;
            this.displayVersion = displayVersion;
        }
    }
}
