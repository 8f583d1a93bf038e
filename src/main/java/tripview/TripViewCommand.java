package tripview;

/** What the trip screen's presenter tells its view; each command carries the value named. */
public enum TripViewCommand {
    /** Boolean: offer to add a card (no saved card, and the trip may be paid by card). */
    SHOW_ADD_CARD_INFO,
    /** Boolean: show the SOS button (some emergency number is known). */
    SHOW_SOS_BUTTON,
    /** WaypointsInfo. */
    SET_WAYPOINTS_INFO,
    /** The driver, or null. */
    SET_DRIVER_INFO,
    /** Boolean. */
    ENABLE_CALLS,
    /** Boolean. */
    ENABLE_MESSAGES,
    /** The company name, or null. */
    SET_COMPANY_NAME,
    /** trip.TripScreenStep. */
    SET_TRIP_STATE,
    /** TipsInfo. */
    SET_TIPS_INFO,
    /** The operations menu: a list of helpers.OperationItem. */
    SHOW_TRIP_OPERATIONS,
    /** Boolean: a request (such as a tip change) is running. */
    SHOW_PROCESSING_PROGRESS,
    /** The ride's timer text ("12:05"), or null to hide it. */
    SET_TIMER_TEXT,
    /** The link that shares the order's status (a savedcards.CardResponse): the passenger shares it. */
    SHARE_ORDER_STATUS
}
