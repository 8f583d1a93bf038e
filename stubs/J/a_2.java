// Stand-in for CameraX's quirk registry of another camera module (CameraX is not on the class path): there is no
// camera here, so no quirks apply.
package J;

import D.W_2;

/** The quirks of this device, looked up by class. */
public final class a_2 {
    /** The quirks of this device: none. */
    public static final W_2 a = new W_2();

    private a_2() {
    }
}
