package app.parsing;

/**
 * Lenient number parsing.
 */
public final class NumberParser {
    private NumberParser() {
    }

    /** The decimal int in text (surrounding blanks ignored), or null when it is not one. */
    public static Integer tryParseInt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
