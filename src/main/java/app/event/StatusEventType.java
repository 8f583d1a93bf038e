package app.event;

/** What the top-up status screen reports: the user left it. */
public enum StatusEventType {
    EXIT,
}
