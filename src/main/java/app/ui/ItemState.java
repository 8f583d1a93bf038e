package app.ui;

/** How a list row is drawn: plain, or marked as the chosen one. */
public enum ItemState {
    NORMAL,
    SUCCESS
}
