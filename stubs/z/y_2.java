// Stand-in for a CameraX camera2 device quirk (CameraX is not on the class path); only its type is looked up.
package z;

/** A camera quirk, looked up by its class. */
public final class y_2 {
    private y_2() {
    }
}
