package app.format;

/** Kind 19 writes whole numbers in ASCII digits, left-padded with zeros to a width (for ISO dates). */
public final class NumberFormatter {
    public final int kind;

    public NumberFormatter(int kind) {
        this.kind = kind;
    }

    /** The value with at least width digits, e.g. pad(f, 7, 2) is "07"; a minus sign stays in front. */
    public static String pad(NumberFormatter formatter, long value, int width) {
        String digits = Long.toString(Math.abs(value));
        StringBuilder out = new StringBuilder(width + 1);
        if (value < 0) {
            out.append('-');
        }
        for (int i = digits.length(); i < width; i++) {
            out.append('0');
        }
        return out.append(digits).toString();
    }
}
