package app.viewstate;

/** What the saved places screen's presenter tells its view. */
public enum PlacesViewCommand {
    /** Show once how a place row is swiped away. */
    SHOW_PLACES_SWIPE_DEMO,
}
