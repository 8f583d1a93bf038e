// Stand-in for CameraX camera2's DeviceQuirks (CameraX is not on the class path): the workarounds known for this
// device; there is no camera here, so none apply.
package z;

import D.W_2;

/** The device's camera quirks, looked up by class. */
public final class j_2 {
    /** The quirks of this device: none. */
    public static final W_2 a = new W_2();

    private j_2() {
    }
}
