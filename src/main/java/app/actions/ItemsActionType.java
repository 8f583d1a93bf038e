package app.actions;

/** What the promo list screen reports, in this order (dispatched on the ordinal): closed, tapped an item (payload: PromoItem; the settings screen's: its entry). */
public enum ItemsActionType {
    CLOSE,
    ITEM_CLICKED,
}
