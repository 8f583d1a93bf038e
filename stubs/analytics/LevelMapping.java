// Stand-in for Firebase Analytics' log level table (the measurement SDK is not served).
package analytics;

/** Log level ordinal to level: 1 info, 2 error, 3 warn, 4 debug, 5 verbose. */
public final class LevelMapping {
    public static final int[] table = {1, 2, 3, 4, 5};

    private LevelMapping() {
    }
}
