package app.order.flow;

/** Where an order screen asks its flow to go when it ends. */
public enum NavigationAction {
    /** Back to the previous screen. */
    BACK,
    /** Out of the order flow. */
    EXIT,
    /** To choosing the pickup location. */
    PICKUP_LOCATION
}
