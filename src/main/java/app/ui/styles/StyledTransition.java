package app.ui.styles;

/** A screen transition style that fades through one colour. */
public class StyledTransition {
    public final int fadeColor;

    public StyledTransition(int fadeColor) {
        this.fadeColor = fadeColor;
    }
}
