package app.view;

/** Keys of what the top-up status screen shows: the status. */
public enum StatusAction {
    SHOW_STATUS,
}
