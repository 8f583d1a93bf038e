package periods;

import dto.PeriodDto;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Texts of periods. */
public final class PeriodText {
    private PeriodText() {
    }

    /** "start – end", dates in pattern (the locale's medium date when null). */
    public static String format(PeriodDto period, String pattern, Locale locale) {
        DateFormat format = pattern != null ? new SimpleDateFormat(pattern, locale)
                : DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        return format.format(period.start) + " – " + format.format(period.end);
    }
}
