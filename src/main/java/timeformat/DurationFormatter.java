package timeformat;

import units.TimeUnits;

/** The number and unit writers used to log durations, e.g. "1 h 30 min". */
public final class DurationFormatter {
    public static final DurationFormatter DEFAULT = new DurationFormatter(new Durations(), new TimeUnits());

    public final Durations durations;
    public final TimeUnits units;

    public DurationFormatter(Durations durations, TimeUnits units) {
        this.durations = durations;
        this.units = units;
    }
}
