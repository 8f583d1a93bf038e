package app.cards;

import java.util.function.Function;

import payment.SavedCard;

/** Kind 0: a saved card's row in the card list, titled as the card. */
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
        return new CardFields(((SavedCard) card).getTitle(), null);
    }
}
