package places;

/** Where a search result comes from; StopsPresenter resolves each by ordinal. */
public enum StopLocation {
    /** A saved place, with its point (StopSpot). */
    SAVED_PLACE,
    /** A recent place, with its point (StopSpot). */
    RECENT_PLACE,
    /** An address of the app's own search (LocationPoint). */
    ADDRESS,
    /** A place of the places provider, by place id (AddressPoint). */
    PLACE
}
