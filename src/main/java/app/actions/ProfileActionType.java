package app.actions;

/** What the profile list screen reports, in this order (dispatched on the ordinal): closed, tapped an item (payload: ProfileItem). */
public enum ProfileActionType {
    CLOSE,
    ITEM_CLICKED,
}
