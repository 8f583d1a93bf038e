package app.callbacks;

/** What a screen reports to when it ends, chosen by kind; target is the screen that set it, if any. */
public final class ScreenCallback {
    public final Object target;
    public final int kind;

    public ScreenCallback(int kind) {
        this(null, kind);
    }

    public ScreenCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
