package crash;

/** Facts about the running app build that crash reports carry. */
public final class AppInfo {
    /** This build: set once at start-up. */
    public static final Build BUILD = new Build();

    private AppInfo() {
    }

    /** A build's number and version name. */
    public static final class Build {
        public volatile Object buildNumber;
        public volatile Object versionName;
    }
}
