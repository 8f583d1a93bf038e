package app.zone;

import java.util.TimeZone;

/** The device's time zone. */
public final class TimeZones {
    private TimeZones() {
    }

    /** The device zone's UTC offset now, in ms (daylight saving included). */
    public static long currentOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}
