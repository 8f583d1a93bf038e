package tripview;

/** An entry of the trip screen's operations menu; the presenter acts on the ordinal. */
public enum TripOperation {
    CANCEL_TRIP,
    USE_COUPON,
    CHANGE_COUPON,
    SHARE_ORDER,
    SHOW_TRIP_DETAILS
}
