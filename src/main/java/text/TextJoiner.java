package text;

/** Joins pieces of text in order, with nothing between them. */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** The parts one after another; a null part reads "null". */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
