package app.topup;

import app.model.Card;

import io.reactivex.rxjava3.functions.Function;

import java.util.AbstractMap;
import java.util.List;

import model.PaymentData;

/**
 * Turns the payment data saved for a card (the list PaymentRepository.load gives) into the card
 * with the key its payment request is encrypted under: the token of the first saved entry.
 */
public final class CardResultMapper implements Function<Object, Object> {
    public final Card card;

    public CardResultMapper(Card card) {
        this.card = card;
    }

    @Override
    public final Object apply(Object value) {
        // load only gives non-empty lists, so the first entry is always there.
        PaymentData data = (PaymentData) ((List) value).get(0);
        return new AbstractMap.SimpleImmutableEntry<>(card, data.token);
    }
}
