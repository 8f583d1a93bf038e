// Stand-in for the card scanner's camera preview (Stripe camera-core is not on the class path): holds the
// opened legacy camera, or null when none could be opened.
package scan;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class CameraPreview {
    public Camera camera;
}
