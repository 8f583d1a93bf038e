package factory;

import app.dispatch5.CardLookup;

import java.util.function.Supplier;

import orderscreens.OrderChildScreen;

import transition.TransitionType;

/**
 * Builds the add-card screen the order summary opens (kind 0): it is shown the card types the
 * order's tariffs accept and the quote's offers, and ends with the added card.
 */
public final class AddCardFactory implements Supplier {
    public final Dependencies owner;
    public final CardLookup lookup;
    public final int kind;

    public AddCardFactory(Dependencies owner, CardLookup lookup, int kind) {
        this.owner = owner;
        this.lookup = lookup;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        OrderChildScreen screen = new OrderChildScreen(owner.router, kind, lookup);
        screen.transition = TransitionType.RIGHT_TO_LEFT;
        return screen;
    }
}
