// Stand-in for CameraX's UseCaseConfig.Builder (CameraX is not on the class path).
package cameraconfig;

/** Builds the options of one camera use case. */
public interface ConfigBuilder {
    /** The options being built. */
    EditableOptions getOptions();

    /** The finished options. */
    CaseOptions createBuilder();
}
