package app.signup;

/** What a screen opened for its result reports to when it ends, chosen by kind; target is the screen that set it, if any. */
public final class ResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(int kind) {
        this(null, kind);
    }

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
