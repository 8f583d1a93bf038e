// Stand-in for CameraX's UseCaseConfig (CameraX is not on the class path).
package cameraconfig;

/** The finished options of one camera use case. */
public interface CaseOptions {
}
