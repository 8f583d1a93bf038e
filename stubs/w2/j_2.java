// Stand-in for the Facebook SDK (the SDK is not available here): its fetched gatekeepers.
package w2;

/** Server switches by name; b gives the default, as none can be fetched without the SDK. */
public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    public static boolean b(String name, String appId, boolean defaultValue) {
        return defaultValue;
    }
}
