package util;

/** Clean-up of texts the passenger typed. */
public final class Texts {
    private Texts() {
    }

    /** The text trimmed, or null when it is null or blank. */
    public static String trimToNull(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** The same as trimToNull, under the name some screens use. */
    public static String normalize(String text) {
        return trimToNull(text);
    }

    /** True when the text has a character other than whitespace. */
    public static boolean isNotBlank(String text) {
        return trimToNull(text) != null;
    }

    /** The value when it is set; else what the factory builds (the caller keeps it). */
    public static Object lazy(Object value, java.util.function.Supplier factory) {
        return value != null ? value : factory.get();
    }
}
