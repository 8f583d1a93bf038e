// Stand-in for CameraX's ImageOutputConfig option keys (CameraX is not on the class path).
package cameraconfig;

import app.options.OptionKey;

/** Option keys of a use case's output size. */
public final class OutputOptionKeys {
    public static final OptionKey TARGET_ASPECT_RATIO = new OptionKey("camerax.core.imageOutput.targetAspectRatio");
    public static final OptionKey TARGET_RESOLUTION = new OptionKey("camerax.core.imageOutput.targetResolution");

    private OutputOptionKeys() {
    }
}
