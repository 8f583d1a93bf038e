// Stand-in for CameraX's capture session factory (CameraX is not on the class path).
package media;

/** Opens capture sessions. */
public interface SessionFactory {
    Session createSession(SessionParams params);
}
