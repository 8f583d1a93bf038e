// Stand-in for CameraX's capture session parameters (CameraX is not on the class path).
package media;

/** What a capture session is opened with. */
public interface SessionParams {
}
