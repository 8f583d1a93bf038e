// Stand-in for CameraX's capture session (CameraX is not on the class path).
package media;

/** An open capture session. */
public interface Session {
}
