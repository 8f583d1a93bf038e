package style;

/** How a text is shown: normal or as an error. */
public enum TextStyle {
    NORMAL(0xDE000000),
    ERROR(0xFFD32F2F);

    /** The text colour (ARGB). */
    public final int color;

    TextStyle(int color) {
        this.color = color;
    }
}
