package format;

import app.logging.EventTracker;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Formats days of the week by name in one locale ("Monday"). */
public final class DayFormatter {
    public static final EventTracker LOG = EventTracker.forClass(DayFormatter.class);
    public final SimpleDateFormat dayNameFormat;

    public DayFormatter(Locale locale) {
        this.dayNameFormat = new SimpleDateFormat("EEEE", locale);
    }
}
