// Stand-in for a CameraX camera2 workaround setting (CameraX is not on the class path): whether the workaround is on.
package E;

/** A camera workaround setting: on or off. */
public final class c_2 {
    public final boolean enabled;

    public c_2(boolean enabled) {
        this.enabled = enabled;
    }
}
