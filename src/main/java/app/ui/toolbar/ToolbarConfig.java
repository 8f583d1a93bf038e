package app.ui.toolbar;

/** What a screen opened from a toolbar reports to when it ends, chosen by kind; target is the screen that set it, if any. */
public final class ToolbarConfig {
    public final Object target;
    public final int kind;

    public ToolbarConfig(int kind) {
        this(null, kind);
    }

    public ToolbarConfig(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
