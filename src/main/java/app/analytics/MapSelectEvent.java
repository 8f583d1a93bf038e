package app.analytics;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

/** The parameters of the "Map_Select" event: whether the point was confirmed, and which waypoint it was for. */
public final class MapSelectEvent implements Consumer<AnalyticsEvent> {
    public final boolean confirmed;
    public final int waypointIndex;

    public MapSelectEvent(boolean confirmed, int waypointIndex) {
        this.confirmed = confirmed;
        this.waypointIndex = waypointIndex;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        event.put("confirmed", confirmed);
        event.putNumber("waypoint_index", waypointIndex);
    }
}
