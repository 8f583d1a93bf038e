package view;

/** Which layout a screen is shown with, by its number. */
public final class LayoutSpec {
    public final int layout;

    public LayoutSpec(int layout) {
        this.layout = layout;
    }
}
