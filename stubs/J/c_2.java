// Stand-in for a CameraX device quirk (CameraX is not on the class path); only its type is looked up.
package J;

/** A camera quirk, looked up by its class. */
public final class c_2 {
    private c_2() {
    }
}
