package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

import java.util.List;

/**
 * The screen that lists the passenger's cards to pay with (cards is null when there are none to
 * offer); selectable says whether a card can be picked, skippable whether the screen may be left
 * without one.
 */
public final class CardListPresenter extends OrderScreen<Object> {
    public final List cards;
    public final boolean selectable;
    public boolean skippable;

    public CardListPresenter(ScreenContext resources, List cards, boolean selectable) {
        super(resources);
        this.cards = cards;
        this.selectable = selectable;
    }
}
