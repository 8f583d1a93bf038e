// Stand-in for CameraX (card scanner camera): the process camera provider.
package cameraprovider;

/** The shared camera provider of the process; lock guards its start-up. */
public final class CameraProviderState {
    public final Object lock = new Object();
}
