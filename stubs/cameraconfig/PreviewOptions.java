// Stand-in for CameraX's PreviewConfig (CameraX is not on the class path).
package cameraconfig;

/** The finished options of the preview use case. */
public final class PreviewOptions implements CaseOptions {
    public final OptionsStore config;

    public PreviewOptions(OptionsStore config) {
        this.config = config;
    }
}
