package app.ui;

/** Options of the order flow's screens, set with setOption. */
public enum EventType {
    /** Value: whether the close button shows as a cross (closing toward the bottom) instead of an arrow. */
    SET_CLOSE_BUTTON_AS_CROSS
}
