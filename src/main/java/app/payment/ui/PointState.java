package app.payment.ui;

/** Whether a route point is being resolved (WORKING) or not (IDLE). */
public enum PointState {
    IDLE,
    WORKING,
}
