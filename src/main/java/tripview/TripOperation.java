package tripview;

/**
 * An entry of the trip screen's operations menu, in the order of TripPresenter.handleEvent's branches, which act on the
 * ordinal: the trip's details (a dialog, the order's details page), use and change a coupon, share the order's status (its
 * link, from the store or the server, with progress), cancel (the cancel page, TripPresenter.refreshStatus).
 */
public enum TripOperation {
    SHOW_TRIP_DETAILS,
    USE_COUPON,
    CHANGE_COUPON,
    SHARE_ORDER,
    CANCEL_TRIP
}
