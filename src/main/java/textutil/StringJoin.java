/*
 * Concatenates three strings; a null part appears as the text null.
 */
package textutil;

/** Joins strings. */
public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
