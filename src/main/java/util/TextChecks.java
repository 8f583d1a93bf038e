package util;

/** Checks on texts. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when text has at least one character. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
