package app.viewstate;

/** What the stops screen's presenter tells its view. */
public enum StopsViewCommand {
    /** Show once how a stop row is swiped away. */
    SHOW_STOPS_SWIPE_DEMO,
}
