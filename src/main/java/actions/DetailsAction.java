package actions;

/** What the get-in-touch panel is told to show; the presenter handles them by ordinal. */
public enum DetailsAction {
    SHOW_STEP_ERROR,
    SHOW_ITEMS,
    SHOW_SOCIAL,
    ITEMS_LOADED,
    SOCIAL_LOADED,
    SHOW_PROGRESS,
    OPEN_ITEM,
    SEND_SOCIAL,
    CONFIRM_CALL,
    OPEN_SOCIAL
}
