package app.util;

/** Small arithmetic and string helpers. */
public final class Helpers {
    private Helpers() {
    }

    /** One step of a rolling hash: (acc + hash of text) * multiplier; null text hashes as 0. */
    public static int hashStep(int acc, int multiplier, String text) {
        return (acc + (text == null ? 0 : text.hashCode())) * multiplier;
    }
}
