// Stand-in for CameraX (card scanner camera): the resolver of CallbackToFutureAdapter.
package futureadapter;

/** Starts work that will complete the completer; the result names the work for debugging. */
public interface FutureResolver {
    Object initialize(Completer completer) throws Exception;
}
