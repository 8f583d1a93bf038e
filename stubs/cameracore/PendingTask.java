// Stand-in for CameraX's deferred camera tasks (CameraX is not on the class path).
package cameracore;

/** A camera task waiting to be run. */
public interface PendingTask {
    void execute();
}
