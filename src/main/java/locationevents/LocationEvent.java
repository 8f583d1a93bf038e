package locationevents;

/**
 * What the pick-on-map screen reports, in this order (its presenter dispatches on the ordinal):
 * closed without a choice, confirmed the point, and the result of asking the passenger to turn on
 * location services (payload: the LocationServicesResult).
 */
public enum LocationEvent {
    CLOSE,
    CONFIRM,
    PROCESS_LOCATION_SERVICES_RESULT,
}
