// Stand-in for a CameraX resource that is closed once a request fails (CameraX is not on the class path).
package camera;

/** Something to close. */
public interface ClosableResource {
    void close();
}
