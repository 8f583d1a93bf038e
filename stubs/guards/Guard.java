// Stand-in for Play services' Preconditions (the SDK part is not served).
package guards;

/** Argument checks. */
public final class Guard {
    private Guard() {
    }

    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
