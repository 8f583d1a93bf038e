package trip;

/**
 * What the trip screen reports, in this order (TripPresenter.handleEvent dispatches on the ordinal):
 * call the driver, message the driver, start editing the tip, select a tip (payload: Double), ask
 * for a call back, pick an operation (payload: TripOperation), ask to cancel the order (TripPresenter.refreshStatus
 * opens the cancel page), SOS, back,
 * recreate the order, change the pickup, open the notification settings.
 */
public enum TripScreenEventType {
    CALL,
    MESSAGE,
    EDIT_TIPS,
    SELECT_TIPS,
    CALL_BACK,
    OPERATION,
    CANCEL_ORDER,
    SOS,
    BACK,
    RECREATE_ORDER,
    CHANGE_PICKUP,
    NOTIFICATION_SETTINGS,
}
