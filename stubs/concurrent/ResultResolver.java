// Stand-in for CameraX's CallbackToFutureAdapter.Resolver under the name the preview code calls.
package concurrent;

import futureadapter.Completer;

/** Starts work that will complete the completer; the result names the work for debugging. */
public interface ResultResolver {
    Object setFutureValue(Completer completer) throws Exception;
}
