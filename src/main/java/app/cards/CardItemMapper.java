package app.cards;

import java.util.function.Function;

import settings.CardItem;

/** Kind 0: a saved card's row in the card list: the item the saved cards screen shows it as (its SHOW_CARDS). */
public final class CardItemMapper implements Function<Object, Object> {
    public final int kind;

    public CardItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object card) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown CardItemMapper kind " + kind);
        }
        return (CardItem) card;
    }
}
