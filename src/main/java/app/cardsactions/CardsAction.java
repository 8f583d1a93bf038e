package app.cardsactions;

import app.route.RouteEvent;

/** An action on the saved cards screen: a CardsActionType and its payload. */
public final class CardsAction extends RouteEvent {
    public CardsAction(CardsActionType type, Object payload) {
        super(type, payload);
    }
}
