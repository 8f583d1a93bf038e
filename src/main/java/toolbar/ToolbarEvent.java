package toolbar;

/** What the stops screen tells its toolbar. */
public enum ToolbarEvent {
    SET_TOOLBAR_ACTION,
    SET_PICKUP_STATE,
    SET_DESTINATION_STATE
}
