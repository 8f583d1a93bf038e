package style;

/** How a row's text is styled: as normal or as an error. */
public enum Severity {
    NORMAL,
    ERROR
}
