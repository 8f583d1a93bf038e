package rangetext;

import summarypresenter.SummaryBinder;

/** The text of a range, "start – end"; a missing end gives only the start. */
public final class RangeText {
    private RangeText() {
    }

    public static String format(SummaryBinder.ValueFormat startFormat, SummaryBinder.ValueFormat endFormat,
                                Object start, Object end) {
        if (start == null) {
            return end == null ? null : endFormat.format(end);
        }
        String text = startFormat.format(start);
        return end == null ? text : text + " \u2013 " + endFormat.format(end);
    }
}
