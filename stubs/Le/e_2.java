// Stand-in for grpc's ClientCall.Listener as the app's bundled copy of grpc names it.
package Le;

/** Receives what happens on one call; each callback does nothing unless overridden. */
public abstract class e_2 {
    public void onHeaders(b0_2 headers) {
    }

    public void onMessage(Object message) {
    }

    public void onClose(n0_2 status, b0_2 trailers) {
    }

    public void onReady() {
    }
}
