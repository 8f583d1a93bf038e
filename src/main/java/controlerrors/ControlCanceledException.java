package controlerrors;

/** A camera control operation was cancelled before it finished; kind tells which control. */
public final class ControlCanceledException extends Exception {
    public final int kind;

    public ControlCanceledException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
