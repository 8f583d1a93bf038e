package app.actions;

/** What the promo list screen reports, in this order (dispatched on the ordinal): closed, tapped an item (payload: PromoItem). */
public enum ItemsActionType {
    CLOSE,
    ITEM_CLICKED,
}
