package app.style;

/** How a screen's window looks: style is the id of its status bar and background style. */
public final class ScreenStyle {
    public final int style;

    public ScreenStyle(int style) {
        this.style = style;
    }
}
