package analytics;

import java.util.function.Consumer;

/** Parameters of "DEV_Server_NoConnection": the session tag and whether the internet was reachable. */
public final class NoConnectionEvent implements Consumer<AnalyticsEvent> {
    public final String sessionTag;
    public final boolean hasInternet;

    public NoConnectionEvent(String sessionTag, boolean hasInternet) {
        this.sessionTag = sessionTag;
        this.hasInternet = hasInternet;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        event.put("session", sessionTag);
        event.put("has_internet", String.valueOf(hasInternet));
    }
}
