package app.postflow;

/** What the web screen that posts a link to its own page reports to when it ends, chosen by kind; target is the screen that set it, if any. */
public final class PostCallback {
    public final Object target;
    public final int kind;

    public PostCallback(int kind) {
        this(null, kind);
    }

    public PostCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
