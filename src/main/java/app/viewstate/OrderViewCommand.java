package app.viewstate;

/** What the order screen's presenter tells its view. */
public enum OrderViewCommand {
    /** Boolean: a request of the screen is running. */
    SHOW_PROGRESS,
}
