package styles;

/** How a timeline row is drawn. */
public enum TimelineStyle {
    NORMAL
}
