// Stand-in for CameraX's use case attach info (CameraX is not on the class path).
package app.camerax;

/** Whether a use case is attached to the camera and active. */
public final class UseCaseInfo {
    public boolean attached;
    public boolean active;
}
