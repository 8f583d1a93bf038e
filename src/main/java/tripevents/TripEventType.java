package tripevents;

/** What happened on a trip, as listed in its event feed; TripEventItemData picks icon and title by ordinal. */
public enum TripEventType {
    USE_COUPON,
    CHANGE_COUPON,
    INFO,
    CHANGE_ROUTE,
    CANCEL_TRIP
}
