package tripview;

import java.util.List;

/** The trip's stops, the index of the current one (-1 with none), and when the ride started (local time), or null. */
public final class WaypointsInfo {
    public final List stops;
    public final int currentIndex;
    public final Long startTime;

    public WaypointsInfo(List stops, int currentIndex, Long startTime) {
        this.stops = stops;
        this.currentIndex = currentIndex;
        this.startTime = startTime;
    }
}
