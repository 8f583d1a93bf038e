package rxops;

/** Runs an action around a completable's end: before passing on completion or error. */
public interface CompletableWrapper {
    void onEnd(Object value, Throwable error);
}
