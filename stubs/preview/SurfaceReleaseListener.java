// Stand-in for CameraX (card scanner camera): the listener of a released preview surface.
package preview;

import futureadapter.Completer;
import java.util.function.Consumer;

/** Kind 1 completes the completer once the surface is released. */
public final class SurfaceReleaseListener implements Consumer<Object> {
    private final Completer completer;
    private final int kind;

    public SurfaceReleaseListener(Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        completer.set(null);
    }
}
