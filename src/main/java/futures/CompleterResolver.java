package futures;

import completers.FutureCompleter;

/** Starts work that will complete the given completer; returns a tag naming the work for debugging. */
public interface CompleterResolver {
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
