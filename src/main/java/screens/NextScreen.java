package screens;

/** Where the flow goes after the trip screen closes by the passenger's choice. */
public enum NextScreen {
    /** Back to ordering, with the trip's itinerary filled in again. */
    RECREATE_ORDER,
    /** Back to choosing the pickup point. */
    PICKUP_LOCATION
}
