package styles;

/** How a status text is coloured. */
public enum StatusLevel {
    NORMAL,
    SUCCESS,
    ERROR
}
