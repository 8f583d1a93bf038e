package completion;

/** Attaches work to a completer when its future is created; returns a label for the completer. */
public interface CompleterAttacher {
    Object attachCompleter(ResultCompleter<Object> completer);
}
