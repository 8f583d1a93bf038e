package util;

/** Thrown nowhere: logged only to record the stack trace of an unexpected call. */
public final class DebugException extends Exception {
    public DebugException() {
        super("debug stack trace");
    }
}
