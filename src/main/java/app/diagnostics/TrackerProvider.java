package app.diagnostics;

/** The analytics events logger: records named events. */
public interface TrackerProvider {
    void logEvent(String name);
}
