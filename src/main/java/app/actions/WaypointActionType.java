package app.actions;

/**
 * What the waypoint picker screen reports, in this order (dispatched on the ordinal): left without
 * a waypoint, confirmed the waypoint, picked a point on the map (payload: SelectedPoint).
 */
public enum WaypointActionType {
    CANCEL,
    CONFIRM,
    POINT_SELECTED,
}
