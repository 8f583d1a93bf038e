package app.time;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/** The device's clock for an order that starts in a known time zone, possibly not the device's. */
public class LocalTimeProvider implements TimeProvider {
    public final TimeZone zone;

    public LocalTimeProvider(TimeZone zone) {
        this.zone = zone;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public long referenceTime() {
        return now();
    }

    @Override
    public Long getLocalTimeOrNull() {
        return (long) zone.getOffset(now());
    }

    /** The time of day in the zone, in the device's short time format. */
    @Override
    public String getLocalTimeHint() {
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        format.setTimeZone(zone);
        return format.format(new Date(now()));
    }
}
