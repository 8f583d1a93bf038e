package timeformat;

import moneyformat.MoneyFormatter;

/** The text of an arrival-time estimate given as a range of minutes. */
public final class EtaFormatter {
    private EtaFormatter() {
    }

    /** One value when both ends are the same, otherwise the range. */
    public static String format(MoneyFormatter money, TimeFormatter time, long from, long to) {
        if (from >= to) {
            return time.minutes(from);
        }
        return time.minutes(from, to);
    }
}
