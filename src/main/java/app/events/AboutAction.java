package app.events;

/** What the about screen reports: the passenger left it. */
public enum AboutAction {
    EXIT,
}
