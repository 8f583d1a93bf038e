package regions;

import app.logging.EventTracker;

/** Cleans region info of tariffs it can't use; logs what it drops. */
public final class RegionInfoFilter {
    public static final EventTracker logger = EventTracker.forClass(RegionInfoFilter.class);

    private RegionInfoFilter() {
    }
}
