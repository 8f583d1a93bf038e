package app.analytics;

/** Where the app's analytics events go. */
public interface AnalyticsService {
    void logEvent(String name);
}
