// Stand-in for the Facebook SDK's crash-shield flag.
package app.flags;

/** Set once the crash shield feature has been switched on. */
public final class Flags {
    public static volatile boolean enabled;

    private Flags() {
    }
}
