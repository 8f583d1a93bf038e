// Stand-in for Firebase Performance's ConfigResolver (Firebase Performance is not on the class
// path): the process-wide instance, resolving no settings.
package perfconfig;

public final class PerfConfigResolver {
    private static final PerfConfigResolver INSTANCE = new PerfConfigResolver();

    private PerfConfigResolver() {
    }

    public static PerfConfigResolver getInstance() {
        return INSTANCE;
    }
}
