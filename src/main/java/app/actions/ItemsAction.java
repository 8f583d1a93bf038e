package app.actions;

import app.route.RouteEvent;

/** An event of the promo list screen: an ItemsActionType and its payload. */
public final class ItemsAction extends RouteEvent {
    public ItemsAction(ItemsActionType type, Object payload) {
        super(type, payload);
    }
}
