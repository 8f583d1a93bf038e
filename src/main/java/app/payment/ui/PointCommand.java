package app.payment.ui;

/** Keys of what the pickup point screen shows or asks: the point's state, and a request to turn location services on. */
public enum PointCommand {
    SET_POINT_STATE,
    REQUEST_LOCATION_SERVICES,
}
